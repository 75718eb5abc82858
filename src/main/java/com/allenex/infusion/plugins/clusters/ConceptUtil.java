/*
 * Splits a concept lattice into groups of concepts, starting from the bottom concept, which is the
 * first concept found with no children. When no entity sits exactly at the bottom, each unvisited
 * parent of the bottom seeds a group gathered by computeDisjointGroups. A shared visited list
 * stops a concept from seeding a second group. Otherwise the result is one group holding every
 * concept except the top, and with no childless concept it is empty.
 */
package com.allenex.infusion.plugins.clusters;

import com.googlecode.erca.clf.Concept;
import com.googlecode.erca.clf.ConceptLattice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

public class ConceptUtil {
	public static List<List<Concept>> extractGeneralConcepts(
			ConceptLattice lattice) {
		List<Concept> visited = new ArrayList<Concept>();
		List<List<Concept>> generalConcepts = new ArrayList<List<Concept>>();

		EList<Concept> allConcepts = lattice.getConcepts();
		Concept rootConcept = null;

		for (Concept concept : allConcepts) {
			if (concept.getChildren().size() == 0) {
				rootConcept = concept;
				break;
			}
		}

		if (rootConcept != null) {
			if (rootConcept.getSimplifiedExtent().size() == 0) {
				for (Concept concept : rootConcept.getParents()) {
					if (!visited.contains(concept)) {
						Set<Concept> list = computeDisjointGroups(concept,
								rootConcept, visited);

						generalConcepts.add(new ArrayList<Concept>(list));
					}
				}
			} else {
				List<Concept> concepts = new ArrayList<Concept>(lattice
						.getConcepts());
				concepts.remove(lattice.getTop());
				generalConcepts.add(concepts);
			}
		}

		return generalConcepts;
	}

	/**
	 * Collects the concept, all its ancestors except the top, and, recursively, every unvisited
	 * descendant of those ancestors whose only child is root.
	 */
	private static Set<Concept> computeDisjointGroups(Concept concept, Concept root, List<Concept> visited) {
		Set<Concept> list = new HashSet<Concept>();

		list.add(concept);

		visited.add(concept);

		for (Concept aConcept : concept.getAllParents()) {
			if (aConcept.equals(concept))
				continue;

			if (aConcept.equals(aConcept.getLattice().getTop()))
				continue;

			list.add(aConcept);
			visited.add(aConcept);

			EList<Concept> allChildren = aConcept.getAllChildren();
			for (Concept childConcept : allChildren) {
				if (!visited.contains(childConcept)) {
					if (!childConcept.equals(root))
						if (childConcept.getChildren().size() == 1)
							if (childConcept.getChildren().get(0).equals(root)) {
								list.addAll(computeDisjointGroups(childConcept, root, visited));
							}
				}
			}
		}

		return list;
	}

}
