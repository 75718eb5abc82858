// Stands in for the ERCA formal-concept-analysis library (com.googlecode.erca), which no registry serves:
// a small replacement written from this program's calls.
package com.googlecode.erca.clf;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;

/**
 * All formal concepts of a context, ordered by decreasing extent size (the top first), and the
 * top concept, whose extent holds every entity.
 */
public class ConceptLattice {
	private final EList<Concept> concepts = new UniqueEList.FastCompare<Concept>();
	private Concept top;

	public EList<Concept> getConcepts() {
		return concepts;
	}

	public Concept getTop() {
		return top;
	}

	public void setTop(Concept top) {
		this.top = top;
	}
}
