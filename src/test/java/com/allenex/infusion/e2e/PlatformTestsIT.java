/*
 * Starts ./infusion with INFUSION_APPLICATION set to inFusion.tests, so the harness runs the
 * platform tests inside the assembled program, and requires a summary with no failures and exit
 * code 0. It then loads the result file those tests saved under INFUSION_RESULT_OUT through the
 * command line. Finally it compares the exported model with the one the tests wrote.
 */
package com.allenex.infusion.e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Runs the *PlatformTest classes inside the assembled program (the test fragment's application).
 */
public class PlatformTestsIT {

	@Test
	public void platformTestsPass() throws Exception {
		File root = new File(System.getProperty("user.dir"));
		File log = File.createTempFile("platform-tests", ".log");
		File saved = Files.createTempDirectory("platform-tests-result").toFile();
		ProcessBuilder builder = new ProcessBuilder(new File(root, "infusion").getPath())
				.directory(Files.createTempDirectory("platform-tests").toFile()).redirectErrorStream(true).redirectOutput(log);
		builder.environment().put("INFUSION_APPLICATION", "inFusion.tests");
		builder.environment().put("INFUSION_RUNTIME", System.getProperty("infusion.runtime"));
		// Tells the platform tests where to save their result file and model, which the check
		// below reads back.
		builder.environment().put("INFUSION_RESULT_OUT", saved.getPath());
		Process process = builder.start();
		// The whole suite gets 900 seconds, three times the limit of a single command run.
		assertTrue("the tests did not end", process.waitFor(900, TimeUnit.SECONDS));
		String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		// The log is echoed so the harness's FAILED lines appear in this build's output.
		System.out.println(text);
		assertTrue(text, text.contains(" passed, 0 failed"));
		assertEquals(text, 0, process.exitValue());

		// the analysis ResultFilePlatformTest saved (behind the licence check) loads from the command line
		File loaded = new File(saved, "loaded.mse");
		InfusionCommandIT.run("-lang", "result", "-path", new File(saved, "saved.result").getPath(), "-mse", loaded.getPath());
		assertEquals(InfusionCommandIT.read(new File(saved, "java.mse")), InfusionCommandIT.read(loaded));
	}
}
