// Stands in for the ERCA formal-concept-analysis library (com.googlecode.erca), which no registry serves:
// a small replacement written from this program's calls.
package com.googlecode.erca.clf;

import java.util.ArrayDeque;
import java.util.Deque;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;

import com.googlecode.erca.Attribute;
import com.googlecode.erca.Entity;

/**
 * A formal concept: its extent (the entities that have every attribute of the intent) and its
 * intent (the attributes every entity of the extent has). Parents are the direct more general
 * concepts (larger extent), children the direct more specific ones. The simplified extent holds
 * only the entities whose most specific concept this is, the simplified intent only the
 * attributes whose most general concept this is.
 */
public class Concept {
	private final ConceptLattice lattice;
	private final String name;
	private final EList<Entity> extent = new UniqueEList.FastCompare<Entity>();
	private final EList<Attribute> intent = new UniqueEList.FastCompare<Attribute>();
	private final EList<Entity> simplifiedExtent = new UniqueEList.FastCompare<Entity>();
	private final EList<Attribute> simplifiedIntent = new UniqueEList.FastCompare<Attribute>();
	private final EList<Concept> parents = new UniqueEList.FastCompare<Concept>();
	private final EList<Concept> children = new UniqueEList.FastCompare<Concept>();

	public Concept(ConceptLattice lattice, String name) {
		this.lattice = lattice;
		this.name = name;
	}

	public ConceptLattice getLattice() {
		return lattice;
	}

	public String getName() {
		return name;
	}

	public EList<Entity> getExtent() {
		return extent;
	}

	public EList<Attribute> getIntent() {
		return intent;
	}

	public EList<Entity> getSimplifiedExtent() {
		return simplifiedExtent;
	}

	public EList<Attribute> getSimplifiedIntent() {
		return simplifiedIntent;
	}

	public EList<Concept> getParents() {
		return parents;
	}

	public EList<Concept> getChildren() {
		return children;
	}

	/**
	 * Every concept above this one (not this one itself), nearest first.
	 */
	public EList<Concept> getAllParents() {
		return closure(true);
	}

	/**
	 * Every concept below this one (not this one itself), nearest first.
	 */
	public EList<Concept> getAllChildren() {
		return closure(false);
	}

	private EList<Concept> closure(boolean upwards) {
		EList<Concept> result = new UniqueEList.FastCompare<Concept>();
		Deque<Concept> toVisit = new ArrayDeque<Concept>();
		toVisit.add(this);
		while (!toVisit.isEmpty()) {
			Concept current = toVisit.removeFirst();
			for (Concept next : upwards ? current.parents : current.children) {
				if (result.add(next))
					toVisit.addLast(next);
			}
		}
		return result;
	}

	@Override
	public String toString() {
		return name + " " + extent + " x " + intent;
	}
}
