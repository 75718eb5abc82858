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

	private static final File ROOT = new File(System.getProperty("user.dir"));
	private static final File SHOP = new File(ROOT, "src/test/resources/samples/shop/src");
	private static File out;

	@BeforeClass
	public static void folders() throws Exception {
		out = Files.createTempDirectory("infusion-it").toFile();
	}

	static String run(String... args) throws Exception {
		List<String> command = new ArrayList<String>();
		command.add(new File(ROOT, "infusion").getPath());
		command.addAll(Arrays.asList(args));
		ProcessBuilder builder = new ProcessBuilder(command).directory(out).redirectErrorStream(true);
		builder.environment().put("INFUSION_RUNTIME", System.getProperty("infusion.runtime"));
		File log = new File(out, "run-" + System.nanoTime() + ".log");
		builder.redirectOutput(log);
		Process process = builder.start();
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
		assertFalse(text, text.contains("plugins successfully loaded"));
	}
}
