/*
 * Groups the methods of a class by the attributes they use, directly or through called methods,
 * and reports usage gaps as HTML. The overrides supply the attributes, the methods and the
 * transitive usage relation that the base Clusterer works with, and _relevantConcepts filters the
 * concepts of the lattice returned by getLattice. toHTML lists the methods that use no attributes
 * and the attributes used by no relevant method or by only one, then links to the cohesion
 * visualization.
 */
package com.allenex.infusion.plugins.clusters;

import com.googlecode.erca.Attribute;
import com.googlecode.erca.Entity;
import com.googlecode.erca.clf.Concept;
import com.allenex.infusion.plugins.clusters.comparators.ConceptEntitySizeComparator;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.eclipse.emf.common.util.EList;

public class AttributeUsageClusterer extends Clusterer {
	public AttributeUsageClusterer(AbstractEntityInterface theClass) {
		super(theClass);
	}

	@Override
	protected ArrayList<AbstractEntityInterface> _attributes() {
		GroupEntity groupOfRelevantAttributes = theEntity.contains("object attributes");
		return groupOfRelevantAttributes.getElements();
	}

	@Override
	protected ArrayList<AbstractEntityInterface> _entities() {
		// The >> chain narrows object methods to those that are neither abstract nor constructors,
		// so abstract methods and constructors never appear in the clusters or the report.
		GroupEntity groupOfRelevantMethods    = theEntity.contains("object methods>>not is abstract>>not is constructor");
		return groupOfRelevantMethods.getElements();
	}
	
	@Override
	protected GroupBuilder relationBuilder() {
		return new AttributesTransitivelyAccessed();
	}

	@Override
	public ArrayList<Concept> _relevantConcepts() {
		ArrayList<Concept> relevConcepts = new ArrayList<Concept>();
		for(Concept aConcept: getLattice().getConcepts()){
			EList<Entity> methods = aConcept.getExtent();
			EList<Attribute> commonAttributes = aConcept.getIntent();
			if(  (aConcept==getLattice().getTop() && commonAttributes.size()<1)   //no need to find relevant methods for "Top" (if no common attribute is used by all, top concept can only have common method, but 
												   //attributes linked to the top concept can still be relevant!)
			   || methods.size()<1
			   || commonAttributes.size()<1
			  ) continue;
			relevConcepts.add(aConcept);
		}
		return relevConcepts;
	}

	@Override
	public HTMLString toHTML(ILinkVisitor linkVisitor) {
		HTMLString result = new HTMLString("");

		// methods using no attributes
		GroupEntity useNoAttributes = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		// Uses the transitive relation, so a method that reads no attribute itself but calls one
		// that does is not reported as using none.
		for (AbstractEntityInterface aMethod : entities()) {
			ArrayList<AbstractEntityInterface> calledNonStaticAttributes = relationBuilder().buildGroup(aMethod);
			if (calledNonStaticAttributes.size() == 0) useNoAttributes.add(aMethod);
		}
		result = result.newlineIfNeeded(1);
		// One method gets a singular sentence and several get a linked group, while with none
		// nothing is written.
		if (useNoAttributes.size() > 1) {
			result = result.append(new HTMLString("These ").link(useNoAttributes, linkVisitor)
							.append(" methods use no attributes from this class."));
		} else
		if (useNoAttributes.size() == 1) {
			result = result.append(new HTMLString("Method ").link(
							(AbstractEntityInterface) useNoAttributes.getElementAt(0),linkVisitor)
							.append(" uses no attributes from this class.")
									);
		}
		// attributes
		result = result.newlineIfNeeded(1);
		GroupEntity usedByNoOne = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		GroupEntity usedByOnlyOne = new GroupEntity(new ArrayList<AbstractEntityInterface>());

		for (AbstractEntityInterface anAttibute : attributes()) {
			// Only accessors that are also relevant methods count, so an attribute read only by a
			// constructor or an abstract-filtered method lands in usedByNoOne.
			ArrayList<AbstractEntityInterface> group = anAttibute.getGroup("incoming accessing model operations")
									.intersect(new GroupEntity(entities())).getElements();
			// Attributes with two or more relevant accessors fall into neither group and are not
			// reported.
			if (group.size() == 0)
				usedByNoOne.add(anAttibute);
			else if (group.size() == 1)
				usedByOnlyOne.add(anAttibute);
		}
		if (usedByNoOne.size() > 1) {
			result = result
							.append(new HTMLString("These ").link(usedByNoOne, linkVisitor).append(
											" attributes are not used by any RELEVANT METHODS from this class."));
			result = result.newlineIfNeeded(1);
		} else
		if (usedByNoOne.size() == 1) {
			result = result.append(new HTMLString("Attribute ").link(
							(AbstractEntityInterface) usedByNoOne.getElementAt(0),linkVisitor)
							.append(" is not used by any method from this class."));
		}
		// Unlike the usedByNoOne branch, the line break is inserted before this sentence rather
		// than after it.
		if (usedByOnlyOne.size() > 1) {
			result = result.newlineIfNeeded(1);
			result = result.append(new HTMLString("Each one of these ").link(usedByOnlyOne, linkVisitor)
							.append(" attributes is used by only one RELEVANT METHOD from this class."));
		} else
		if (usedByOnlyOne.size() == 1) {
			result = result.append(new HTMLString("Attribute ").link(
							(AbstractEntityInterface) usedByOnlyOne.getElementAt(0),linkVisitor)
							.append(" is used by only one RELEVANT METHOD from this classs."));
		}
		
		result = result.newlineIfNeeded(1);
		// The link opens the CapsuleMap with CohesionSkin for the analysed class, which is passed
		// both as the target and as the final argument.
		result = result.link("Open the Cohesion visualization",LinkActionTypes.VISUALISATION,linkVisitor,new Object[] { theEntity, "CapsuleMap", "CohesionSkin", theEntity });
	
		Collections.sort(relevantConcepts(),new ConceptEntitySizeComparator());
		
		
		HashSet<AbstractEntityInterface> relevEntities = new HashSet<AbstractEntityInterface>();
		
		
		return result;
	}
}
