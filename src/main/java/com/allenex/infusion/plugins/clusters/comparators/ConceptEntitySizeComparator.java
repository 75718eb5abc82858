/*
 * Orders lattice concepts by the size of their extent, largest first.
 */
package com.allenex.infusion.plugins.clusters.comparators;

import com.googlecode.erca.clf.Concept;

import java.util.Comparator;

public class ConceptEntitySizeComparator implements Comparator {

	
	@Override
	public int compare(Object o1, Object o2) {
		Concept firstConcept = (Concept) o1;
		Concept secondConcept = (Concept) o2;
		// With extent sizes 3 for o1 and 5 for o2, this returns 5 - 3 = 2, so o2, the larger one,
		// sorts first.
		return secondConcept.getExtent().size() - firstConcept.getExtent().size();
	}
}
