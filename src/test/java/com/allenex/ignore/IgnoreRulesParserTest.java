/*
 * Parses ignore-rules text with the standalone Xtext setup and checks the EMF model it yields:
 * rule ids, flaw strings, entity kinds, nested filters and duplication chains. parse loads a
 * string as a resource named rules.ign and keeps any errors on the resource. rules also demands an
 * empty error list and returns the root Rules object. The tests walk that model through its
 * getters, and the last one hands it to RulesListVisitor to collect the duplication chains.
 */
package com.allenex.ignore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.junit.Test;

import com.allenex.ignore.dSL.Being;
import com.allenex.ignore.dSL.Cap;
import com.allenex.ignore.dSL.Cls;
import com.allenex.ignore.dSL.From;
import com.allenex.ignore.dSL.Func;
import com.allenex.ignore.dSL.IgnoreRule;
import com.allenex.ignore.dSL.LeftParan;
import com.allenex.ignore.dSL.Meth;
import com.allenex.ignore.dSL.Mod;
import com.allenex.ignore.dSL.Named;
import com.allenex.ignore.dSL.Oper;
import com.allenex.ignore.dSL.Pack;
import com.allenex.ignore.dSL.Rules;
import com.allenex.ignore.visitors.RulesListVisitor;

/**
 * The ignore-rules language read the way IgnoreJob reads rules.ign, without the platform.
 */
public class IgnoreRulesParserTest {

	/**
	 * Each call builds a fresh injector and resource set, so no parser state carries from one test
	 * to the next; the text is read as UTF-8 bytes with no load options.
	 */
	private static Resource parse(String text) throws Exception {
		XtextResourceSet resourceSet = new DSLStandaloneSetup().createInjectorAndDoEMFRegistration()
				.getInstance(XtextResourceSet.class);
		Resource resource = resourceSet.createResource(URI.createURI("rules.ign"));
		resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), null);
		return resource;
	}

	private static Rules rules(String text) throws Exception {
		Resource resource = parse(text);
		// Comparing the error list's text with "[]" makes a failing assertion print the parser's
		// messages rather than just false.
		assertEquals("[]", resource.getErrors().toString());
		// A parsed rules text has a single Rules object as the resource's first content.
		return (Rules) resource.getContents().get(0);
	}

	@Test
	public void eachRuleFormParsesIntoTheModel() throws Exception {
		// Four rule forms: one prefixed by the id r1 with a from-list filter, one with a nested
		// and/or filter, one with no filter and no semicolon before the next rule, and a
		// duplication-ignore whose escaped backslash-n must become a real newline.
		Rules rules = rules("r1 ignore \"God Class\" for classes from {\"shop.model\" \"shop.billing\"};\n"
				+ "ignore \"Feature Envy\" for method (named \"describe\" and (being \"is public\" or from \"shop\"));\n"
				+ "ignore \"Data Class\" for packages\n"
				+ "duplication-ignore \"int count = 0;\\nint sum = 0;\"");
		assertEquals(4, rules.getRules().size());

		IgnoreRule fromList = rules.getRules().get(0);
		assertEquals("r1", fromList.getId());
		assertEquals("God Class", fromList.getString());
		assertTrue(fromList.getEntity().getEnt() instanceof Cls);
		From from = (From) fromList.getFilter().getPreString();
		// names keep their quotes: the visitors strip them
		assertEquals(Arrays.asList("\"shop.model\"", "\"shop.billing\""), from.getEntityNames().getEntityNames());

		// The parenthesised filter becomes a LeftParan node holding an operator and two operands,
		// each wrapping its own filter in getPreString; the right operand is itself a LeftParan
		// for the or.
		LeftParan and = (LeftParan) rules.getRules().get(1).getFilter().getPreString();
		assertEquals("and", and.getOp().getOp());
		assertEquals("\"describe\"", ((Named) and.getLeftOp().getPreString()).getEntityNames().getEntityName());
		LeftParan or = (LeftParan) and.getRightOp().getPreString();
		assertEquals("or", or.getOp().getOp());
		// The being string arrives without its quotes, unlike the names kept by Named and From.
		assertEquals("is public", ((Being) or.getLeftOp().getPreString()).getFilterString());
		assertTrue(or.getRightOp().getPreString() instanceof From);

		IgnoreRule unfiltered = rules.getRules().get(2);
		assertTrue(unfiltered.getEntity().getEnt() instanceof Pack);
		// A rule written without a filter leaves getFilter null rather than giving an empty
		// filter.
		assertNull(unfiltered.getFilter());

		IgnoreRule duplication = rules.getRules().get(3);
		// Duplication rules carry no entity, and their string is unescaped: the two characters
		// backslash and n in the source arrive as one newline character.
		assertNull(duplication.getEntity());
		assertEquals("int count = 0;\nint sum = 0;", duplication.getString());
	}

	@Test
	public void everyEntityWordNamesItsKind() throws Exception {
		// Singular and plural entity words are mixed to show that both name the same kind; the
		// kinds array below is in the same order as these seven rules.
		Rules rules = rules("ignore \"f\" for package; ignore \"f\" for capsules; ignore \"f\" for class;"
				+ " ignore \"f\" for modules; ignore \"f\" for operation; ignore \"f\" for methods;"
				+ " ignore \"f\" for function;");
		Class<?>[] kinds = { Pack.class, Cap.class, Cls.class, Mod.class, Oper.class, Meth.class, Func.class };
		for (int i = 0; i < kinds.length; i++)
			assertTrue(kinds[i].isInstance(rules.getRules().get(i).getEntity().getEnt()));
	}

	@Test
	public void syntaxErrorIsReportedAndTheRulesBeforeItRemain() throws Exception {
		// The second rule is malformed, but the parser recovers, so the resource still holds a
		// Rules root whose first rule is complete.
		Resource resource = parse("ignore \"God Class\" for class named \"Billing\";\nignore oops;\n");
		assertFalse(resource.getErrors().isEmpty());
		Rules rules = (Rules) resource.getContents().get(0);
		assertEquals("God Class", rules.getRules().get(0).getString());
	}

	@Test
	public void duplicationRulesGiveTheIgnoredChains() throws Exception {
		RulesListVisitor visitor = new RulesListVisitor();
		// Double- and single-quoted chains are both accepted, and the visitor returns them in
		// source order with their quotes removed and escapes resolved.
		visitor.doSwitch(rules("duplication-ignore \"a();\\nb();\"; duplication-ignore 'c();'"));
		assertEquals(Arrays.asList("a();\nb();", "c();"), visitor.getRules());
	}
}
