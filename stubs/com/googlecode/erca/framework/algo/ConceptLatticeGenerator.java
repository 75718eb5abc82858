// Stands in for the ERCA formal-concept-analysis library (com.googlecode.erca), which no registry serves:
// a small replacement written from this program's calls.
package com.googlecode.erca.framework.algo;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.googlecode.erca.Attribute;
import com.googlecode.erca.Entity;
import com.googlecode.erca.clf.Concept;
import com.googlecode.erca.clf.ConceptLattice;
import com.googlecode.erca.rcf.FormalContext;

/**
 * Computes every formal concept of a context and the cover order between them.
 *
 * The intents of a context are exactly the full attribute set and all intersections of entity
 * intents; they are collected by intersecting each entity's intent with every intent found so
 * far. Each concept's parents are the most specific of the concepts reached by adding one entity
 * outside its extent; children are the inverse of parents.
 */
public class ConceptLatticeGenerator {
	private final FormalContext context;
	private ConceptLattice lattice;

	public ConceptLatticeGenerator(FormalContext context) {
		this.context = context;
	}

	public ConceptLattice getConceptLattice() {
		return lattice;
	}

	public void generateConceptLattice() {
		List<Entity> entities = new ArrayList<Entity>(context.getEntities());
		List<Attribute> attributes = new ArrayList<Attribute>(context.getAttributes());
		int entityCount = entities.size();
		int attributeCount = attributes.size();

		// entity -> its attributes, attribute -> its entities
		BitSet[] entityIntents = new BitSet[entityCount];
		BitSet[] attributeExtents = new BitSet[attributeCount];
		for (int a = 0; a < attributeCount; a++)
			attributeExtents[a] = new BitSet(entityCount);
		for (int g = 0; g < entityCount; g++) {
			entityIntents[g] = new BitSet(attributeCount);
			for (int a = 0; a < attributeCount; a++) {
				if (context.hasPair(entities.get(g), attributes.get(a))) {
					entityIntents[g].set(a);
					attributeExtents[a].set(g);
				}
			}
		}

		BitSet allAttributes = new BitSet(attributeCount);
		allAttributes.set(0, attributeCount);
		Set<BitSet> intents = new LinkedHashSet<BitSet>();
		intents.add(allAttributes);
		for (int g = 0; g < entityCount; g++) {
			for (BitSet known : new ArrayList<BitSet>(intents)) {
				BitSet meet = (BitSet) known.clone();
				meet.and(entityIntents[g]);
				intents.add(meet);
			}
		}

		final Map<BitSet, BitSet> extentOf = new HashMap<BitSet, BitSet>();
		for (BitSet intent : intents) {
			BitSet extent = new BitSet(entityCount);
			extent.set(0, entityCount);
			for (int a = intent.nextSetBit(0); a >= 0; a = intent.nextSetBit(a + 1))
				extent.and(attributeExtents[a]);
			extentOf.put(intent, extent);
		}

		// most general first; ties by smaller intent, then by discovery order (the sort is stable)
		List<BitSet> ordered = new ArrayList<BitSet>(intents);
		Collections.sort(ordered, new Comparator<BitSet>() {
			@Override
			public int compare(BitSet first, BitSet second) {
				int byExtent = extentOf.get(second).cardinality() - extentOf.get(first).cardinality();
				if (byExtent != 0)
					return byExtent;
				return first.cardinality() - second.cardinality();
			}
		});

		lattice = new ConceptLattice();
		Map<BitSet, Concept> conceptOfIntent = new HashMap<BitSet, Concept>();
		Map<BitSet, Concept> conceptOfExtent = new HashMap<BitSet, Concept>();
		for (int i = 0; i < ordered.size(); i++) {
			BitSet intent = ordered.get(i);
			BitSet extent = extentOf.get(intent);
			Concept concept = new Concept(lattice, "Concept" + i);
			for (int g = extent.nextSetBit(0); g >= 0; g = extent.nextSetBit(g + 1))
				concept.getExtent().add(entities.get(g));
			for (int a = intent.nextSetBit(0); a >= 0; a = intent.nextSetBit(a + 1))
				concept.getIntent().add(attributes.get(a));
			conceptOfIntent.put(intent, concept);
			conceptOfExtent.put(extent, concept);
			lattice.getConcepts().add(concept);
		}
		lattice.setTop(lattice.getConcepts().get(0));

		// an entity's own concept has exactly its intent; an attribute's own concept exactly its extent
		for (int g = 0; g < entityCount; g++)
			conceptOfIntent.get(entityIntents[g]).getSimplifiedExtent().add(entities.get(g));
		for (int a = 0; a < attributeCount; a++)
			conceptOfExtent.get(attributeExtents[a]).getSimplifiedIntent().add(attributes.get(a));

		for (BitSet intent : ordered) {
			BitSet extent = extentOf.get(intent);
			List<BitSet> candidates = new ArrayList<BitSet>();
			for (int g = extent.nextClearBit(0); g < entityCount; g = extent.nextClearBit(g + 1)) {
				BitSet larger = (BitSet) intent.clone();
				larger.and(entityIntents[g]);
				if (!candidates.contains(larger))
					candidates.add(larger);
			}
			Concept concept = conceptOfIntent.get(intent);
			for (BitSet candidate : candidates) {
				if (!hasStrictSuperset(candidate, candidates)) {
					Concept parent = conceptOfIntent.get(candidate);
					concept.getParents().add(parent);
					parent.getChildren().add(concept);
				}
			}
		}
	}

	/**
	 * Whether another candidate intent strictly contains this one, i.e. lies strictly between it
	 * and the concept whose parents are sought.
	 */
	private static boolean hasStrictSuperset(BitSet intent, List<BitSet> candidates) {
		for (BitSet other : candidates) {
			if (other.cardinality() > intent.cardinality()) {
				BitSet common = (BitSet) intent.clone();
				common.and(other);
				if (common.equals(intent))
					return true;
			}
		}
		return false;
	}
}
