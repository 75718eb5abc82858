/*
 * Builds the three-by-three formal context of the class comment through the RCF and ERCA factories
 * and runs ConceptLatticeGenerator on it. The result is checked four ways: the concept set keyed
 * by intent, the cover order and simplified labels, the DOT export, and an empty context. Concepts
 * are matched by sorted toString lists of their members, so nothing depends on the order in which
 * the generator lists concepts or members. lattice() fills the entity and attribute maps, which
 * let each row name its attributes as strings.
 */
package com.googlecode.erca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.googlecode.erca.clf.Concept;
import com.googlecode.erca.clf.ConceptLattice;
import com.googlecode.erca.framework.algo.ConceptLatticeGenerator;
import com.googlecode.erca.framework.io.out.LatticeToDot;
import com.googlecode.erca.rcf.FormalContext;
import com.googlecode.erca.rcf.RcfFactory;

/**
 * The concept lattice of the ERCA replacement on a hand-made context:
 * <pre>
 *        a  b  c
 *   m1   x  x
 *   m2      x  x
 *   m3         x
 * </pre>
 * Its concepts (extent x intent): {m1,m2,m3}x{}, {m1,m2}x{b}, {m2,m3}x{c}, {m1}x{a,b},
 * {m2}x{b,c}, {}x{a,b,c}.
 */
public class ConceptLatticeTest {

	private final Map<String, Entity> entities = new HashMap<String, Entity>();
	private final Map<String, Attribute> attributes = new HashMap<String, Attribute>();

	private ConceptLattice lattice() {
		FormalContext context = RcfFactory.eINSTANCE.createFormalContext();
		for (String name : new String[] { "a", "b", "c" }) {
			BinaryAttribute attribute = ErcaFactory.eINSTANCE.createBinaryAttribute();
			attribute.setName(name);
			attributes.put(name, attribute);
			context.getAttributes().add(attribute);
		}
		String[][] rows = { { "m1", "a", "b" }, { "m2", "b", "c" }, { "m3", "c" } };
		for (String[] row : rows) {
			Entity entity = ErcaFactory.eINSTANCE.createEntity();
			entity.setName(row[0]);
			entities.put(row[0], entity);
			context.getEntities().add(entity);
			for (int i = 1; i < row.length; i++) {
				// Each row is an entity followed by the attributes it has, so m1 gets one pair
				// each for a and b.
				context.addPair(entity, attributes.get(row[i]));
			}
		}
		ConceptLatticeGenerator generator = new ConceptLatticeGenerator(context);
		generator.generateConceptLattice();
		return generator.getConceptLattice();
	}

	/**
	 * Sorting the toString forms gives one text, such as "[a, b]", for any member order; it serves
	 * as map key and as lookup value.
	 */
	private static String text(List<?> members) {
		List<String> names = new ArrayList<String>();
		for (Object member : members) {
			names.add(member.toString());
		}
		java.util.Collections.sort(names);
		return names.toString();
	}

	private static Concept byIntent(ConceptLattice lattice, String intent) {
		for (Concept concept : lattice.getConcepts()) {
			if (text(concept.getIntent()).equals(intent)) {
				return concept;
			}
		}
		// Throws rather than returning null, so a missing concept fails the test at the lookup.
		throw new AssertionError("no concept with intent " + intent);
	}

	@Test
	public void allConceptsWithTheirExtents() {
		ConceptLattice lattice = lattice();
		Map<String, String> found = new HashMap<String, String>();
		for (Concept concept : lattice.getConcepts()) {
			found.put(text(concept.getIntent()), text(concept.getExtent()));
		}
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("[]", "[m1, m2, m3]");
		expected.put("[b]", "[m1, m2]");
		expected.put("[c]", "[m2, m3]");
		expected.put("[a, b]", "[m1]");
		expected.put("[b, c]", "[m2]");
		expected.put("[a, b, c]", "[]");
		assertEquals(expected, found);
		assertEquals(6, lattice.getConcepts().size());
		assertSame(byIntent(lattice, "[]"), lattice.getTop());
	}

	@Test
	public void coverOrderAndSimplifiedLabels() {
		ConceptLattice lattice = lattice();
		Concept b = byIntent(lattice, "[b]");
		Concept bc = byIntent(lattice, "[b, c]");
		Concept bottom = byIntent(lattice, "[a, b, c]");
		assertEquals(new HashSet<Concept>(Arrays.asList(b, byIntent(lattice, "[c]"))), new HashSet<Concept>(bc.getParents()));
		assertEquals(new HashSet<Concept>(Arrays.asList(byIntent(lattice, "[a, b]"), bc)), new HashSet<Concept>(bottom.getParents()));
		assertEquals("[" + lattice.getTop() + "]", b.getParents().toString());
		assertTrue(bottom.getChildren().isEmpty());
		// The bottom lies below every other concept: six concepts minus itself leaves five
		// ancestors.
		assertEquals(5, bottom.getAllParents().size());
		// The simplified extent keeps only objects whose most specific concept this is. m3 has
		// intent exactly {c}, while m2 sits lower, at {b,c}.
		assertEquals("[m3]", text(byIntent(lattice, "[c]").getSimplifiedExtent()));
		assertEquals("[c]", text(byIntent(lattice, "[c]").getSimplifiedIntent()));
		// {b,c} introduces no attribute of its own, because b and c first appear in higher
		// concepts, but it is where m2 is introduced.
		assertEquals("[]", text(bc.getSimplifiedIntent()));
		assertEquals("[m2]", text(bc.getSimplifiedExtent()));
	}

	@Test
	public void dotHasOneNodePerConceptAndOneEdgePerCover() throws Exception {
		java.io.File file = java.io.File.createTempFile("lattice", ".dot");
		file.deleteOnExit();
		new LatticeToDot(lattice()).toFile(file.getPath());
		String dot = new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
		assertTrue(dot, dot.startsWith("digraph"));
		// Splitting on "[label=" counts the labelled nodes: one per concept, six here.
		assertEquals(6, dot.split("\\[label=").length - 1);
		// covers: b,c under top; ab,bc under b; bc under c; bottom under ab and bc
		assertEquals(7, dot.split("->").length - 1);
	}

	@Test
	public void emptyContextHasOnlyTheTop() {
		FormalContext context = RcfFactory.eINSTANCE.createFormalContext();
		ConceptLatticeGenerator generator = new ConceptLatticeGenerator(context);
		generator.generateConceptLattice();
		// With no objects and no attributes, the lattice is a single concept that is both top and
		// bottom, with an empty extent.
		assertEquals(1, generator.getConceptLattice().getConcepts().size());
		assertTrue(generator.getConceptLattice().getTop().getExtent().isEmpty());
	}
}
