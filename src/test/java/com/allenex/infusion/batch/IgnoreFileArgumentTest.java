/*
 * Checks how ArgumentsValidator treats -ignorefile. An existing file comes back from
 * getIgnoreRules as a stream of its bytes. A missing path or a folder yields null and prints one
 * message per refused argument to standard output.
 */
package com.allenex.infusion.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;

/**
 * -ignorefile: the rules reach the builder as a stream; a path that is no file is refused.
 */
public class IgnoreFileArgumentTest {

	/**
	 * The validator reads its arguments from the application.args entry, the same key the platform
	 * context uses, so a one-entry map is enough.
	 */
	private static ArgumentsValidator arguments(String... args) {
		return new ArgumentsValidator(Collections.singletonMap("application.args", args));
	}

	@Test
	public void existingFileIsHandedOverAsAStream() throws Exception {
		File rules = File.createTempFile("rules", ".ign");
		rules.deleteOnExit();
		Files.write(rules.toPath(), "ignore \"God Class\" for class named \"Billing\";".getBytes(StandardCharsets.UTF_8));
		// try-with-resources closes the returned stream, which is open on the temporary file.
		try (InputStream stream = arguments("-lang", "java", "-ignorefile", rules.getPath()).getIgnoreRules()) {
			assertEquals("ignore \"God Class\" for class named \"Billing\";",
					new String(stream.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	@Test
	public void missingOrFolderPathIsRefusedWithTheMessage() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is swapped so the printed refusals can be compared; the finally block
		// restores it even when an assertion fails.
		System.setOut(new PrintStream(printed, true));
		try {
			assertNull(arguments("-ignorefile", "/no/such/rules.ign").getIgnoreRules());
			assertNull(arguments("-ignorefile", System.getProperty("java.io.tmpdir")).getIgnoreRules());
		} finally {
			System.setOut(out);
		}
		String message = "-ignorefile argument should be a path to an existing .ign file.";
		// Two refusals give two copies of the message, each ended by the platform's line
		// separator.
		assertEquals(message + System.lineSeparator() + message + System.lineSeparator(), printed.toString());
	}
}
