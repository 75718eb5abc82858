/*
 * Builds a table of cohesive service clusters for a class or module from its concept lattice. The
 * attributes are the capsule's public operations: public functions for a module, public regular
 * methods for a class. The entities are the capsules, other than this one, that contain callers of
 * those operations. The relation between the two comes from IncomingCallsForSchizoCapsule.
 * _relevantConcepts keeps only the lattice concepts that have both clients and operations. toHTML
 * sorts those concepts and renders them as a linked tree that pairs each cluster's called
 * operations with its caller methods.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.eclipse.emf.common.util.EList;

/**
 * Interprets the conceptual lattice as a service-cluster table.
 */
public class SchizoClusterer extends Clusterer {

	/**
	 * Whether the parent is a module.
	 */
	private boolean isModule;
	
	/**
	 * The relevant operations that need to be considered for decomposition.
	 * Depending on the target, this varies.
	 */
	private GroupEntity relevantOperations = null;
	
	
	/**
	 * Public constructor.
	 * 
	 * @param aClassOrModule
	 * 			The parent module or class.
	 */
	public SchizoClusterer(AbstractEntityInterface aClassOrModule) {
		super(aClassOrModule);
		// Set once at construction; it decides which operation group _attributes reads.
		isModule = aClassOrModule.hasEntityType("module");		
	}

	@Override
	protected ArrayList<AbstractEntityInterface> _attributes() {
		// The first call caches the filtered operation group, so later calls skip the group lookup
		// and the "is public" filtering.
		if (relevantOperations == null) {
			relevantOperations = (isModule ? theEntity.getGroup("function group") :
			                                theEntity.getGroup("regular methods")).applyFilter("is public");
		} 
		return relevantOperations.getElements();
	}
	
	@Override
	protected ArrayList<AbstractEntityInterface> _entities() {
		// If _attributes has not run yet, the cache is filled here with a fresh group wrapping its
		// result. Both branches then return the same query.
		if (relevantOperations == null) {
			relevantOperations = new GroupEntity(_attributes());
			return relevantOperations.getGroup("incoming caller model operations").
				getPropertyAsGroup("container", true).
				exclude(theEntity).getElements();
		}
		// Takes the operations' incoming callers, maps each caller to its containers, and drops
		// this capsule, so calls from inside the capsule itself add no client.
		return	relevantOperations.getGroup("incoming caller model operations").
		                           getPropertyAsGroup("container", true).
		                           exclude(theEntity).getElements();
		
	}	

	@Override
	public ArrayList<Concept> _relevantConcepts() {
		ArrayList<Concept> relevConcepts = new ArrayList<Concept>();
		// A concept is kept only when its extent and its intent are both non-empty. The
		// top-concept test adds no extra case, because the empty-intent test already rejects such
		// a top concept.
		for(Concept aConcept : getLattice().getConcepts()) {
			@SuppressWarnings("unchecked")
			EList<Entity> clientCapsules = aConcept.getExtent();
			@SuppressWarnings("unchecked")
			EList<Attribute> ownMethods = aConcept.getIntent();
			// Is neither top, nor empty, nor value-free.
			if(((aConcept == getLattice().getTop() &&
				ownMethods.size() < 1)) || 
				clientCapsules.size() < 1 || ownMethods.size() < 1) continue;
			relevConcepts.add(aConcept);
		}		
		return relevConcepts;	
	}
	
	@Override
	protected GroupBuilder relationBuilder() {
		// Fills the operation cache the same way _entities does when relationBuilder is called
		// before the other two.
		if (relevantOperations == null) {
			relevantOperations = new GroupEntity(_attributes());
		}
		// The builder gets the same operation group that supplies the lattice attributes.
		return new IncomingCallsForSchizoCapsule(theEntity, relevantOperations);
	}
	
	@Override
	public HTMLString toHTML(ILinkVisitor linkVisitor) {	
		// Sort the concepts by the size of their extent, largest first.
		Collections.sort(relevantConcepts(), new ConceptEntitySizeComparator());
		
		// Gathers the entities of every relevant concept into one group, which is used only to
		// name their group type in the link title and the closing sentence.
		GroupEntity bigGroup = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		for (Concept concept : relevantConcepts()) {
			ArrayList<AbstractEntityInterface> entities = getEntities(concept, true);
			for(AbstractEntityInterface abstractEntityInterface : entities) {
				bigGroup.add(abstractEntityInterface);
			}
		}
		
		// Both maps are keyed by the concept's tree title. If two concepts had the same title, the
		// later put would replace the earlier entry in both maps.
		HashMap<String, GroupEntity> stringsCalledMethodsFromOutside = new HashMap<String, GroupEntity>();
		HashMap<String, GroupEntity> stringsCallerMethods = new HashMap<String, GroupEntity>();

		// For each concept, the attributes become the called-operation group and the entities
		// become the caller group under the same key, so the link can pair them.
		for (Concept aConcept : relevantConcepts()) {
			ArrayList<AbstractEntityInterface> calledMethodsFromOutside = getAttributes(aConcept, true);
			GroupEntity operationGroup = new GroupEntity(calledMethodsFromOutside);
			stringsCalledMethodsFromOutside.put(getConceptTitleForTree(aConcept), operationGroup);
			
			ArrayList<AbstractEntityInterface> callerMethods = getEntities(aConcept, true);
			GroupEntity clusterOfCallerMethods = new GroupEntity(callerMethods);
			stringsCallerMethods.put(getConceptTitleForTree(aConcept), clusterOfCallerMethods);
		}

		// The link text is "Inspect the" followed by the bold cluster label, and the two maps are
		// passed in as the tree data.
		HTMLString result = new HTMLString().newline().
		append( new HTMLString().link(
				new HTMLString("Inspect the").
					append(HTMLString.bold(" Cohesive Service Clusters")),
				stringsCalledMethodsFromOutside, 
				stringsCallerMethods, 
				"", 
				"", 
				null, 
				"Clusters of " + HTMLString.groupTypeName(bigGroup) + " accessed from outside",
				linkVisitor,
				new ArrayList()));
		
		// Finishes the sentence after the link with the entity's type name and the grouped type
		// name.
		result = result.append(" of this " + HTMLString.entityTypeName(theEntity) +
				", namely the groups of " + HTMLString.groupTypeName(bigGroup) + 
				" that are exclusively used by disjoint groups of clients.");
		return(result);
	}

	@Override
	public ArrayList<String> getParentsForTree() {
		// Returns a new empty list on every call, so the cluster tree has no parent entries.
		ArrayList<String> result = new ArrayList<String>();	
		return result;
	}

}
