/*
 * Clusters the class and module capsules of a subsystem by the outside client subsystems that use
 * them, and renders the clusters as an HTML link. The lattice's attributes are those capsules and
 * its entities are the distinct fan-in capsules of them. FANINForSubsystem pairs each client with
 * the capsules in its fan-out that belong to this subsystem. relevantEntities is shared by the
 * three lattice hooks and is filled by whichever of them runs first.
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

public class ExternalSubsystemClusterer extends Clusterer {

	/**
	 * Holds the union of the subsystem's class group and module group; null until the first hook
	 * needs it.
	 */
	private GroupEntity relevantEntities;

	public ExternalSubsystemClusterer(AbstractEntityInterface aSubsystem) {

		super(aSubsystem);

		relevantEntities = null;
	}

	@Override
	protected ArrayList<AbstractEntityInterface> _attributes() {
		if (relevantEntities == null)
			relevantEntities = theEntity.getGroup("class group").union(
					theEntity.getGroup("module group"));

		return relevantEntities.getElements();
	}

	@Override
	protected ArrayList<AbstractEntityInterface> _entities() {
		GroupEntity clientSubsystems;

		// _attributes fills relevantEntities itself before returning, so this branch ends with a
		// new group holding the same elements.
		if (relevantEntities == null)
			relevantEntities = new GroupEntity(this._attributes());

		clientSubsystems = relevantEntities.getGroup("fanin capsules")
				.distinct();

		return clientSubsystems.getElements();
	}

	@Override
	public ArrayList<Concept> _relevantConcepts() {
		/*
		 * return all concepts that have at least one client subsystem and one own capsule
		 */
		ArrayList<Concept> relevConcepts = new ArrayList<Concept>();

		for(Concept aConcept:this.getLattice().getConcepts()){
			EList<Entity> clientSubsystems = aConcept.getExtent();
			EList<Attribute> ownCapsules = aConcept
					.getIntent();

			// Taken together, the two tests keep a concept only when both its extent and its
			// intent are non-empty. For example, the top with three clients and no capsules is
			// skipped, and so is any concept with no clients.
			if ((aConcept == this.getLattice().getTop()
					&& ownCapsules.size() < 1) || clientSubsystems.size() < 1)
				continue;

			if (ownCapsules.size() < 1)
				continue;

			relevConcepts.add(aConcept);
		}

		return relevConcepts;
	}


	@Override
    protected GroupBuilder relationBuilder() {
	    if (relevantEntities == null)
	    	relevantEntities = new GroupEntity(this._attributes());

		return new FANINForSubsystem(this.theEntity,relevantEntities);
    }

	@Override
	public HTMLString toHTML(ILinkVisitor vis) {
		HTMLString result;

		// Sorts the cached list in place, so later calls to relevantConcepts also return this
		// order.
		Collections.sort(this.relevantConcepts(),
				new ConceptEntitySizeComparator());

		// bigGroup gathers every client entity of the relevant concepts, repeats included, and is
		// used only to name its group type in the text.
		GroupEntity bigGroup = new GroupEntity(new ArrayList<AbstractEntityInterface>());

		ArrayList<Concept> relevantConcepts = this.relevantConcepts();
		for (Concept concept : relevantConcepts) {
			ArrayList<AbstractEntityInterface> entities = this.getEntities(
					concept, true);

			for (AbstractEntityInterface abstractEntityInterface : entities) {
				bigGroup.add(abstractEntityInterface);
			}
		}

		// Both maps are keyed by cluster title: the fan-in map holds each cluster's capsules and
		// the fan-out map holds its client subsystems. Concepts with equal titles overwrite each
		// other.
		HashMap<String, GroupEntity> stringsFanin = new HashMap<String, GroupEntity>();
		HashMap<String, GroupEntity> stringsFanout = new HashMap<String, GroupEntity>();
		for (Concept aConcept : this.relevantConcepts()) {
			ArrayList<AbstractEntityInterface> capsules = this.getAttributes(
					aConcept, true);

			GroupEntity capsuleGroup = new GroupEntity(capsules);

			stringsFanin
					.put(this.getConceptTitleForTree(aConcept), capsuleGroup);

			ArrayList<AbstractEntityInterface> callerSubsystems = this
					.getEntities(aConcept, true);

			GroupEntity clusterOfCallerSubsystems = new GroupEntity(
					callerSubsystems);

			stringsFanout.put(this.getConceptTitleForTree(aConcept),
					clusterOfCallerSubsystems);
		}

		result = new HTMLString()
				.newline()
				.append(new HTMLString().link(
						new HTMLString("Inspect the").append(HTMLString
								.bold(" Cohesive Service Clusters")),
						stringsFanin,
						stringsFanout,
						"",
						"",
						null,
						"Clusters of " + HTMLString.groupTypeName(bigGroup)
								+ " accessed from outside", vis,
						new ArrayList<AbstractEntityInterface>()));

		result = result
				.append(" of this "
						+ HTMLString.entityTypeName(this.theEntity)
						+ ", namely the groups of "
						+ HTMLString.groupTypeName(bigGroup)
						+ " that are exclusively used by disjoint groups of clients.");

		return result;
	}

	/**
	 * Returns an empty list in place of the class and package parents.
	 */
	@Override
    public ArrayList<String> getParentsForTree(){
		ArrayList<String> result = new ArrayList<String>();
		
		return result;
	}
}
