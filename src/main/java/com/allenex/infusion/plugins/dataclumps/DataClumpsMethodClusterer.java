package com.allenex.infusion.plugins.dataclumps;

import com.googlecode.erca.Attribute;
import com.googlecode.erca.Entity;
import com.googlecode.erca.clf.Concept;
import com.allenex.infusion.plugins.clusters.Clusterer;
import com.allenex.infusion.plugins.clusters.NameBuilder;
import com.allenex.infusion.plugins.clusters.VariableNameBuilder;
import com.allenex.infusion.plugins.clusters.comparators.ConceptEntitySizeComparator;
import com.allenex.infusion.plugins.core.containment.operations.ParameterGroup;
import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.emf.common.util.EList;

public class DataClumpsMethodClusterer extends Clusterer
{
	/**
	 * Minimum parameter count for an operation to be clustered, and also the minimum number of
	 * shared parameters in a relevant concept's intent.
	 */
	private int clumpsSize;

	/**
	 * Minimum number of operations in a relevant concept's extent.
	 */
	private int clusterSize;

	public DataClumpsMethodClusterer(AbstractEntityInterface theSystem, int clumpsSize, int clusterSize)
	{
		super(theSystem);
		this.clumpsSize = clumpsSize;
		this.clusterSize = clusterSize;
	}

	/**
	 * Entities are methods with at least clumpsSize parameters that are not base overriding, plus
	 * global functions with at least clumpsSize parameters, merged by union.
	 */
	protected ArrayList<AbstractEntityInterface> _entities()
	{
		FilteringRule methodHasManyParameters = new FilteringRule("NOPAR", ">=", "method", clumpsSize);
		FilteringRule functionHasManyParameters = new FilteringRule("NOPAR", ">=", "function", clumpsSize);
		GroupEntity methodsWithManyParams = theEntity.contains("method group").applyFilter(methodHasManyParameters).applyFilter("not is base overriding");
		GroupEntity globalFunctionsWithManyParams = theEntity.getGroup("function group").applyFilter(functionHasManyParameters);

		return methodsWithManyParams.union(globalFunctionsWithManyParams).getElements();
	}

	/**
	 * Repeats the selection made in _entities and returns the parameters of the selected
	 * operations, so attributes only come from operations that are also entities.
	 */
	protected ArrayList<AbstractEntityInterface> _attributes()
	{
		FilteringRule methodHasManyParameters = new FilteringRule("NOPAR", ">=", "method", clumpsSize);
		FilteringRule functionHasManyParameters = new FilteringRule("NOPAR", ">=", "function", clumpsSize);
		GroupEntity methodsWithManyParams = theEntity.contains("method group").applyFilter(methodHasManyParameters).applyFilter("not is base overriding");
		GroupEntity globalFunctionsWithManyParams = theEntity.getGroup("function group").applyFilter(functionHasManyParameters);

		return methodsWithManyParams.union(globalFunctionsWithManyParams).contains("parameter group").getElements();
	}

	/**
	 * The relation between entities and attributes is built by ParameterGroup.
	 */
	protected GroupBuilder relationBuilder()
	{
		return new ParameterGroup();
	}

	protected NameBuilder entityNamesBuilder()
	{
		return new NameBuilder();
	}

	protected NameBuilder attributesNamesBuilder()
	{
		return new VariableNameBuilder();
	}

	/**
	 * With the sizes 5 and 3 set by DataClumpsClusteringResultsSystemwide, three operations
	 * sharing five parameters qualify, while two operations sharing six do not, because both
	 * bounds are inclusive and must hold together.
	 */
	public ArrayList<Concept> _relevantConcepts()
	{
		ArrayList<Concept> relevantCluster = new ArrayList<Concept>();
		for (Concept crtConcept : getLattice().getConcepts()) {
			EList<Entity> operations = crtConcept.getExtent();
			EList<Attribute> params = crtConcept.getIntent();

			if ((operations.size() >= clusterSize) && (params.size() >= clumpsSize)) {
				relevantCluster.add(crtConcept);
			}
		}
		return relevantCluster;
	}

	public HTMLString toHTML(ILinkVisitor linkVisitor)
	{
		Collections.sort(relevantConcepts(), new ConceptEntitySizeComparator());
		HTMLString result = new HTMLString();
		int counter = 1;
		for (Concept con : relevantConceptsCluster) {
			ArrayList<AbstractEntityInterface> entities = getEntities(con, true);
			ArrayList<AbstractEntityInterface> attributes = getAttributes(con, true);

			HTMLString conDescr = HTMLString.bold(new HTMLString("Data Clump " + counter + " : ").entities2SignatureList(attributes, " , ", false, linkVisitor)).newline().entities2SignatureBullets(entities, true, linkVisitor).newline().hline();
			result = result.append(conDescr);
			counter++;
		}
		return result;
	}

	public ArrayList<AbstractEntityInterface> entitiesForTree(Concept con, Boolean wantAll)
	{
		return getEntities(con, wantAll);
	}

	/**
	 * Each parameter adds ", " followed by its declaration type name and its own name;
	 * replaceFirst then drops the leading separator, so two parameters give "int x, int y" and no
	 * parameters give an empty string.
	 */
	public String getConceptTitleForTree(Concept concept)
	{
		String result = "";
		ArrayList<AbstractEntityInterface> entitiesForTree = getAttributes(concept, true);
		for (AbstractEntityInterface abstractEntityInterface : entitiesForTree) {
			ResultEntity property = abstractEntityInterface.getProperty("declaration type");
			result += ", " + ((AbstractEntity) property.getValue()).getName() + " " + abstractEntityInterface.getName();
		}
		result = result.replaceFirst(", ", "");
		return result;
	}

}
