/*
 * Clusters the functions of a module by the module variables they use, directly or through calls,
 * and renders the result as HTML. The entities are the module's functions, the attributes are its
 * variables, and GVariablesTransitivelyAccessed relates the two. The report first flags functions
 * that use no variables and variables with no relevant accessor, then prints one block for each
 * relevant concept.
 */
package com.allenex.infusion.plugins.clusters;

import com.googlecode.erca.Attribute;
import com.googlecode.erca.Entity;
import com.googlecode.erca.clf.Concept;
import com.allenex.infusion.plugins.clusters.comparators.ConceptEntitySizeComparator;
import com.allenex.memoria.core.Function;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.eclipse.emf.common.util.EList;

public class GlobalVariableUsageClusterer extends Clusterer {

	public GlobalVariableUsageClusterer(AbstractEntityInterface theClass) {
		super(theClass);
	}

	@Override
	protected ArrayList<AbstractEntityInterface> _attributes() {
		GroupEntity groupOfRelevantAttributes;

		groupOfRelevantAttributes = this.theEntity.contains("variable group");
		
		return groupOfRelevantAttributes.getElements();
	}

	@Override
	protected ArrayList<AbstractEntityInterface> _entities() {
		GroupEntity groupOfRelevantMethods;

		groupOfRelevantMethods = this.theEntity.contains("function group");
		
		return groupOfRelevantMethods.getElements();
	}
	
	@Override
	protected GroupBuilder relationBuilder() {
		return new GVariablesTransitivelyAccessed();
	}

	@Override
	public ArrayList<Concept> _relevantConcepts() {
		/* return all concepts that have at least one method and one common variable */
		ArrayList<Concept> relevConcepts = new ArrayList<Concept>();

		for(Concept aConcept:this.getLattice().getConcepts()){
			EList<Entity> methods = aConcept.getExtent();
			EList<Attribute> commonAttributes = aConcept
					.getIntent();

			// Taken together, these tests keep only concepts with at least one function and at
			// least one variable.
			if ((aConcept == this.getLattice().getTop()
					&& commonAttributes.size() < 1) || methods.size() < 1)
				continue;

			if (commonAttributes.size() < 1)
				continue;

			relevConcepts.add(aConcept);
		}

		return relevConcepts;
	}

    @Override
	public HTMLString toHTML(ILinkVisitor vis) {
		HTMLString result = new HTMLString("");

		// A new GVariablesTransitivelyAccessed is built for each function, repeating the
		// transitive walk already done when the lattice was generated.
		for (AbstractEntityInterface aMethod : this.entities())
		{
			ArrayList<AbstractEntityInterface> calledNonStaticAttributes = this
					.relationBuilder().buildGroup(aMethod);
			
			if (calledNonStaticAttributes.size() == 0)
				result = result.link(aMethod, vis).msgError(" uses NO VARIABLES from this module!").newline();
		}
		
		result = result.newlineIfNeeded(1);

		for (AbstractEntityInterface anAttibute : this.attributes()) {
			// Only direct accesses count here, limited to this module's functions, unlike the
			// transitive relation used to build the lattice.
			ArrayList<AbstractEntityInterface> group = anAttibute.getGroup("incoming accessing model operations").intersect(new GroupEntity(entities())).getElements();
			
			if (group.size() == 0)
				result = result.link(anAttibute, vis).msgError(" is used by NO RELEVANT OPERATIONS from this module!").newline();
		}
		
		// Sorting in place changes the cached list, and the loop below relies on this order to
		// decide which functions appear first as new.
		Collections.sort(this.relevantConcepts(),new ConceptEntitySizeComparator());
		
		// Holds functions already shown in an earlier block; a concept whose whole extent is in
		// this set is skipped.
		HashSet<Entity> visitedEntities = new HashSet<Entity>();
		
		for(Concept aConcept:this.relevantConcepts())
		{
			HashSet<Entity> newEntities = new HashSet<Entity>();
			
			for(Entity aMethod: aConcept.getExtent()){
				if (visitedEntities.add(aMethod))
					newEntities.add(aMethod);
			}
			
			if (newEntities.size() == 0)
				continue;
			
            // A simplified extent smaller than the full extent marks a block that includes
            // functions from more specific concepts; such blocks get a bold label and the others a
            // positive one.
            if (aConcept.getSimplifiedExtent().size() != aConcept.getExtent().size())
				result = result.newline().append(HTMLString.bold("Variables: "));
			else
				result = result.newline().msgPositive("Variables: ");
            
            result = result.entities2SignatureList(this.getAttributes(aConcept, true), " ; ", true, vis).newline();
				
			for (Entity aMethod : aConcept.getExtent()) {
				// The cast requires every mapped entity to be a Function; any other type throws
				// ClassCastException.
				Function theOperation = (Function) this.entitiesMap
						.get(aMethod);

				theOperation.getName();

				result = result.tabs(3);
				
				// Functions first shown in this block appear as plain links, and those shown in an
				// earlier block appear in bold.
				if (newEntities.contains(aMethod))
					result = result.link(theOperation,vis);
				else
					result = result.append(HTMLString
							.bold(new HTMLString().link(theOperation,vis)));

				result = result.newline();
			}	
		}
		
		return result;
	}

}
