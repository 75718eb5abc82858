/*
 * Each method is built from raw text alone and handed to SuffixTreeProcessor, which must get its
 * Parameters through setParams before run; results are then read per method with getDuplications.
 * As the tests below use them, the four Parameters values are the minimum fragment length in
 * lines, the line bias allowed between exact chunks, the exact chunk length, and whether comments
 * take part. Line numbers in results are 1-based within the method text.
 */
package com.allenex.duplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The duplication search on plain method texts: exact chunks, the line bias between them, the
 * minimum fragment length, comments, and the lines an ignored chain takes out of a copy.
 */
public class SuffixTreeProcessorTest {

	/** Lines "x<i> = compute(<i>);" for i in [from, to), each ending in a newline. */
	private static String body(int from, int to) {
		// body(0, 25) gives 25 distinct lines, each indented two tabs.
		StringBuilder text = new StringBuilder();
		for (int i = from; i < to; i++)
			text.append("\t\tx").append(i).append(" = compute(").append(i).append(");\n");
		return text.toString();
	}

	private static MethodEntity method(String text) {
		return new MethodEntity(null, text, 0, text.length());
	}

	private static SuffixTreeProcessor search(Parameters params, MethodEntity... methods) {
		// setParams has to come before run, which does the whole search.
		SuffixTreeProcessor processor = new SuffixTreeProcessor(Arrays.asList(methods));
		processor.setParams(params);
		processor.run();
		return processor;
	}

	/**
	 * 20 lines minimum, bias 2, chunks of 3, comments left out.
	 */
	private static final Parameters DEFAULT = new Parameters(20, 2, 3, false);

	@Test
	public void copiedBodyIsFoundWithItsLineRanges() {
		MethodEntity a = method("// first\n\tvoid a() {\n" + body(0, 25) + "\t}\n");
		MethodEntity b = method("\tvoid b() {\n\t\tint other = 1;\n\t\tint more = 2;\n" + body(0, 25) + "\t}\n");
		// Same shape as the others, but every line holds different numbers, so c matches nothing.
		MethodEntity c = method("\tvoid c() {\n" + body(100, 125) + "\t}\n");
		SuffixTreeProcessor processor = search(DEFAULT, a, b, c);

		assertEquals(1, processor.getDuplications(a).size());
		Duplication found = processor.getDuplications(a).get(0);
		assertSame(b, found.getDuplicateCode().getEntity());
		assertEquals(3, found.getReferenceCode().getBeginLine());
		assertEquals(27, found.getReferenceCode().getEndLine());
		assertEquals(4, found.getDuplicateCode().getBeginLine());
		assertEquals(28, found.getDuplicateCode().getEndLine());
		assertEquals(25, found.copiedLength());
		// the partner holds the same duplication seen from its side
		assertEquals(1, processor.getDuplications(b).size());
		assertSame(a, processor.getDuplications(b).get(0).getDuplicateCode().getEntity());
		assertTrue(processor.getDuplications(c).isEmpty());
	}

	@Test
	public void fragmentNeedsTheMinimumLength() {
		// 19 lines fall one short of the minimum of 20; 20 lines reach it.
		MethodEntity a = method("void a() {\n" + body(0, 19) + "}");
		MethodEntity b = method("void b() {\n" + body(0, 19) + "}");
		assertTrue(search(DEFAULT, a, b).getDuplications(a).isEmpty());
		MethodEntity c = method("void c() {\n" + body(0, 20) + "}");
		MethodEntity d = method("void d() {\n" + body(0, 20) + "}");
		assertEquals(1, search(DEFAULT, c, d).getDuplications(c).size());
	}

	@Test
	public void chunksJoinAcrossAtMostTheLineBias() {
		MethodEntity a = method("void a() {\n" + body(0, 12) + "a1();\na2();\n" + body(12, 24) + "}");
		MethodEntity b = method("void b() {\n" + body(0, 12) + "b1();\nb2();\n" + body(12, 24) + "}");
		SuffixTreeProcessor processor = search(DEFAULT, a, b);
		assertEquals(1, processor.getDuplications(a).size());
		Duplication found = processor.getDuplications(a).get(0);
		assertEquals(24, found.copiedLength());
		assertEquals(2, found.getReferenceCode().getBeginLine());
		assertEquals(27, found.getReferenceCode().getEndLine());

		// three unmatched lines split the copy into two chunks of 12, each too short
		MethodEntity c = method("void c() {\n" + body(0, 12) + "c1();\nc2();\nc3();\n" + body(12, 24) + "}");
		MethodEntity d = method("void d() {\n" + body(0, 12) + "d1();\nd2();\nd3();\n" + body(12, 24) + "}");
		assertTrue(search(DEFAULT, c, d).getDuplications(c).isEmpty());
	}

	@Test
	public void runsShorterThanTheExactChunkDoNotCount() {
		// every third line differs: the copies share runs of two lines only
		StringBuilder first = new StringBuilder("void a() {\n");
		StringBuilder second = new StringBuilder("void b() {\n");
		// Of 30 lines the 10 with i % 3 == 2 differ, leaving 20 shared lines in runs of two, each
		// gap one line.
		for (int i = 0; i < 30; i++) {
			first.append(i % 3 == 2 ? "a" + i + "();\n" : "s" + i + "();\n");
			second.append(i % 3 == 2 ? "b" + i + "();\n" : "s" + i + "();\n");
		}
		MethodEntity a = method(first.append("}").toString());
		MethodEntity b = method(second.append("}").toString());
		// With chunks of 2 the runs count and the one-line gaps fit the bias, giving 20 lines;
		// with the default chunks of 3 no run qualifies.
		assertEquals(1, search(new Parameters(20, 2, 2, false), a, b).getDuplications(a).size());
		assertTrue(search(DEFAULT, a, b).getDuplications(a).isEmpty());
	}

	@Test
	public void commentsAndWhitespaceCountOnlyWhenCommentsAreIncluded() {
		String copy = body(0, 22);
		// a adds a comment line and trailing comments; b adds a block comment, moves the brace and
		// drops spaces around "=", yet with comments left out the 22 lines still match.
		MethodEntity a = method("void a() {\n// written for a\n" + copy.replace(";\n", "; // a\n") + "}");
		MethodEntity b = method("void b()\n{\n/* taken\n   from a */\n" + copy.replace(" = ", "=") + "}");
		assertEquals(1, search(DEFAULT, a, b).getDuplications(a).size());
		assertTrue(search(new Parameters(20, 2, 3, true), a, b).getDuplications(a).isEmpty());
	}

	@Test
	public void ignoredChainTakesItsLinesOutOfTheCopy() {
		MethodEntity a = method("void a() {\n" + body(0, 25) + "}");
		MethodEntity b = method("void b() {\n" + body(0, 25) + "}");
		Duplication found = search(DEFAULT, a, b).getDuplications(a).get(0);
		// two lines of the chain follow each other in the copy; a chain found nowhere ignores nothing
		String chain = "x3 = compute(3);\n  x4 = compute( 4 );";
		assertEquals(23, DuplicationUtil.remainingLength(found, Arrays.asList(chain, "never();"), false));
	}
}
