/*
 * Launches the ./infusion script found in the working directory as a child process, then checks
 * what it prints and the files it writes: help text, argument errors, MSE models of several
 * samples, the pages example and licence messages. run and runApplication start the process in a
 * temporary folder and send its merged output to a log file. They fail unless the process ends
 * within 300 seconds with exit code 0. entity, id and count pull entity blocks, ids and occurrence
 * counts out of an MSE text so tests can compare parts of a model.
 */
package com.allenex.infusion.e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the real program, ./infusion, as a user does, and checks what it prints and writes.
 */
public class InfusionCommandIT {

	/**
	 * The project root is the JVM's working directory, so these tests must be started from it.
	 */
	private static final File ROOT = new File(System.getProperty("user.dir"));
	private static final File SHOP = new File(ROOT, "src/test/resources/samples/shop/src");
	/**
	 * Shared folder for logs and written files. folders sets it before the tests; runApplication
	 * sets it itself when another class calls run first.
	 */
	private static File out;

	@BeforeClass
	public static void folders() throws Exception {
		out = Files.createTempDirectory("infusion-it").toFile();
	}

	static String run(String... args) throws Exception {
		return runApplication(null, args);
	}

	static String runApplication(String application, String... args) throws Exception {
		if (out == null) {
			folders();
		}
		List<String> command = new ArrayList<String>();
		command.add(new File(ROOT, "infusion").getPath());
		command.addAll(Arrays.asList(args));
		ProcessBuilder builder = new ProcessBuilder(command).directory(out).redirectErrorStream(true);
		// The script is told where the runtime is through INFUSION_RUNTIME, taken from the
		// infusion.runtime system property.
		builder.environment().put("INFUSION_RUNTIME", System.getProperty("infusion.runtime"));
		if (application != null) {
			// INFUSION_APPLICATION is set only when an application is named, so plain runs leave
			// that choice to the script.
			builder.environment().put("INFUSION_APPLICATION", application);
		}
		// nanoTime in the file name keeps the logs of successive runs apart; since the error
		// stream is merged, both streams end up in this one file.
		File log = new File(out, "run-" + System.nanoTime() + ".log");
		builder.redirectOutput(log);
		Process process = builder.start();
		// waitFor with a timeout returns false instead of blocking forever; the log text is then
		// the message of the exit-code check, so a failure shows what the program printed.
		assertTrue("the program did not end by itself", process.waitFor(300, TimeUnit.SECONDS));
		String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		assertEquals(text, 0, process.exitValue());
		return text;
	}

	static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void helpPrintsTheUsageAndEnds() throws Exception {
		String text = run("-help");
		assertTrue(text, text.contains("SYNOPSIS"));
		assertTrue(text, text.contains("-lang java|c|cpp|result -path source_path"));
	}

	@Test
	public void argumentErrorsAreReported() throws Exception {
		String text = run("-lang", "xyz", "-path", "/tmp");
		assertTrue(text, text.contains("The specified language is not supported or is incorrect."));
		text = run("-lang", "java", "-path", "/no/such/dir");
		assertTrue(text, text.contains("The location of the project must be specified."));
		// The missing-path error must end the run before any plugins are loaded.
		assertFalse(text, text.contains("plugins successfully loaded"));
		// no builder takes a single file for java, so the run says so and ends
		text = run("-lang", "java", "-path", new File(SHOP, "shop/billing/Billing.java").getPath());
		assertTrue(text, text.contains("The specified path is not a source folder."));
	}

	@Test
	public void typesMissingFromTheSourcesGetTheUnknownType() throws Exception {
		File mse = new File(out, "unresolved.mse");
		String text = run("-lang", "java", "-path", new File(ROOT, "src/test/resources/samples/unresolved/src").getPath(), "-mse", mse.getPath());
		// No exception may reach the output, even though the sample's sources use types they do
		// not declare.
		assertFalse(text, text.contains("Exception:"));
		String model = read(mse);
		assertTrue(model, model.contains("\t(name 'C')"));
		assertTrue(model, model.contains("(signature 'pick(Item,int)')") && model.contains("(signature 'run(Service)')")
				&& model.contains("(signature 'total()')"));
		// f (catch), t and i (enhanced for): locals typed by a library type or a primitive
		assertEquals(3, count(model, "(FAMIX.LocalVariable "));
	}

	@Test
	public void pagesExampleFollowsTheFirstFlawedClassOfTheAnalysedSources() throws Exception {
		File pages = new File(out, "pages");
		// The pages example takes the output folder and the sources as its arguments; it writes
		// the page it followed and a rules.ign holding the rule for that flaw.
		String text = runApplication("inFusion.pagesExample", pages.getPath(), new File(ROOT, "src/test/resources/samples/clusters/src").getPath());
		assertTrue(text, text.contains("Page of its Schizophrenic Class: "));
		assertTrue(read(new File(pages, "Split-after-ignore.html")).contains("<title>Split</title>"));
		// Both patterns of the expected rule are anchored, ^Split$ and ^clusters[.]split$, so only
		// that class in that package matches.
		assertEquals("ignore \"Schizophrenic Class\" for class (named \"^Split$\" and from \"^clusters[.]split$\");\n",
				read(new File(pages, "rules.ign")));
	}

	@Test
	public void memberVisibilityAccessReceiversAndCohesionAreExportedAsDeclared() throws Exception {
		File mse = new File(out, "members.mse");
		run("-lang", "java", "-path", new File(ROOT, "src/test/resources/samples/members/src").getPath(), "-mse", mse.getPath());
		String model = read(mse);
		// interface members without a modifier are public
		assertTrue(model, entity(model, "Attribute", "LIMIT").contains("\t(isPublic true)"));
		assertTrue(model, entity(model, "Method", "price").contains("\t(isPublic true)"));
		// part.size is reached through the field part, Maker.make().size through the method make
		String size = "\t(variable (ref: " + id(model, "Attribute", "size") + "))\n\t(accessor (ref: ";
		assertTrue(model, model.contains(size + id(model, "Method", "sizeOfPart") + "))\n\t(receiver (ref: " + id(model, "Attribute", "part") + "))"));
		assertTrue(model, model.contains(size + id(model, "Method", "sizeOfMade") + "))\n\t(receiver (ref: " + id(model, "Method", "make") + "))"));
		// both public methods of Tally use count: every pair is tied
		assertTrue(model, entity(model, "Class", "Tally").contains("\t(TCC 1.00)"));
	}

	static String entity(String model, String kind, String name) {
		// Finds the first FAMIX entity of the given kind whose tab-indented property lines include
		// the given name. The lazy repeat stops at the first matching name line, and the tail
		// takes further tab lines up to the line starting with the closing parenthesis. The name
		// is inserted unquoted, so it is read as regex syntax.
		java.util.regex.Matcher entity = java.util.regex.Pattern.compile("\\(FAMIX\\." + kind + " \\(id: ([0-9]+)\\)\n(\t[^\n]*\n)*?\t\\(name '" + name + "'\\)\n(\t[^\n]*\n)*\\)").matcher(model);
		assertTrue(kind + " " + name, entity.find());
		return entity.group();
	}

	static String id(String model, String kind, String name) {
		String entity = entity(model, kind, name);
		// The id lies between "(id: ", which is 5 characters long, and the first ')' that closes
		// it; for "(FAMIX.Class (id: 42)" this gives 42.
		return entity.substring(entity.indexOf("(id: ") + 5, entity.indexOf(')'));
	}

	static int count(String text, String part) {
		// Splitting with limit -1 keeps trailing empty pieces, so n occurrences give n+1 pieces
		// even when the part ends the text, and quote makes the part literal; "a(Xb(X" split on
		// "(X" gives a, b and an empty piece, which counts 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void javaRunWritesTheFamixModelAndKeepsLicensedOutputsBehindTheLicence() throws Exception {
		File mse = new File(out, "shop.mse");
		String text = run("-lang", "java", "-path", SHOP.getPath(), "-mse", mse.getPath(),
				"-report", new File(out, "report").getPath(), "-result", new File(out, "shop.result").getPath(),
				"-mse21", new File(out, "shop21.mse").getPath());
		// (?s) lets .* cross lines; the plugin count must be three digits starting with 4, at the
		// start of a line.
		assertTrue(text, text.matches("(?s).*\\n4[0-9][0-9] plugins successfully loaded!.*"));
		assertTrue(text, text.contains("Report capability not enabled."));
		assertTrue(text, text.contains("Result capability not enabled."));
		assertTrue(text, text.contains("CodeCity capability not enabled."));
		String model = read(mse);
		assertEquals(9, count(model, "(FAMIX.Class "));
		assertEquals(17, count(model, "(FAMIX.Method "));
		assertEquals(23, count(model, "(FAMIX.Attribute "));
		assertEquals(1, count(model, "(FAMIX.Invocation"));
		assertEquals(197, count(model, "(FAMIX.Access"));
		assertTrue(model.contains("\t(name 'shop::billing')"));
		// The Billing entity is cut from its name line to the next line that starts with ')',
		// which closes that entity.
		String billing = model.substring(model.indexOf("\t(name 'Billing')"));
		billing = billing.substring(0, billing.indexOf("\n)"));
		assertTrue(billing, billing.contains("\t(NOM 9.00)") && billing.contains("\t(WOC 59.00)") && billing.contains("\t(NOA 6.00)"));
		String price = model.substring(model.indexOf("\t(signature 'price(shop::model::Order)')"));
		price = price.substring(0, price.indexOf("\n)"));
		assertTrue(price, price.contains("\t(CYCLO 6.00)") && price.contains("\t(LOC 10.00)"));

		// a project file naming the same sources gives the same model, ids aside
		File fromProject = new File(out, "ifs.mse");
		run("-lang", "java", "-path", new File(SHOP.getParentFile(), "shop.ifs").getPath(), "-mse", fromProject.getPath());
		// Every run of digits is removed from both texts before they are compared, so element ids,
		// and any other numbers, may differ between the two runs.
		assertEquals(model.replaceAll("[0-9]+", ""), read(fromProject).replaceAll("[0-9]+", ""));
	}
}
