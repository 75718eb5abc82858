/*
 * Drives OrionRuntime.reset with a LicensingDataProvider built either from a license file in a
 * temporary folder or from the address of a stub server that refuses. After each reset it checks
 * that the runtime reports the unlicensed context and denies the CSVReports and CodeCity
 * capabilities. reset hands back failures as a return value instead of throwing: a file whose
 * license parses but is rejected yields null, while the refused server request yields an
 * exception. The @After method resets with no provider, so one test's license does not carry over
 * into the next.
 */
package com.allenex.orion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.allenex.infusion.util.LicensingDataProvider;
import com.allenex.orion.stub.RefusingLicenseServer;

/**
 * The product's licensing data provider with OrionRuntime: a license that is not genuine, out of date
 * or refused leaves the runtime unlicensed, so the licensed outputs stay off.
 */
public class LicensingTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void unload() {
		OrionRuntime.reset(null);
	}

	private static void assertUnlicensed() {
		assertTrue(OrionRuntime.isContextUnlicensed());
		assertEquals(OrionRuntime.CONTEXT_UNLICENSED, OrionRuntime.getCurrentContext());
		assertFalse(OrionRuntime.checkCapabilities("CSVReports"));
		assertFalse(OrionRuntime.checkCapabilities("CodeCity"));
	}

	/**
	 * Writes the text as UTF-8 to a fresh infusion.license file and returns whatever reset
	 * returns. newFile fails if the name already exists, so each test can call this only once.
	 */
	private Exception resetWithFile(String text) throws Exception {
		File file = folder.newFile("infusion.license");
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return OrionRuntime.reset(new LicensingDataProvider(file.getPath()));
	}

	@Test
	public void wrongSignatureIsUnlicensed() throws Exception {
		assertNull(resetWithFile(LicenseParsingTest.BASE + "capabilities = CSVReports:CodeCity\n"
				+ LicenseParsingTest.SIGNATURE));
		assertNotNull(OrionRuntime.getInstalledLicense());
		assertFalse(OrionRuntime.getInstalledLicense().isSignatureValid("544ea772-01af-44ae-93ee-58af2a36d25b"));
		assertUnlicensed();
	}

	@Test
	public void expiredLicenseIsUnlicensed() throws Exception {
		String text = "product = infusion\nversion = 1\ntype = 1\nissued = 2020-01-01\nvalid-through = 2020-01-31\n"
				+ "capabilities = CSVReports\n" + LicenseParsingTest.SIGNATURE;
		License license = new License(new StringReader(text));
		// Dates cover whole UTC days: issued starts at midnight, and valid-through runs to the
		// last millisecond of its day.
		assertEquals(Instant.parse("2020-01-01T00:00:00Z").toEpochMilli(), license.getIssueDateMillis());
		assertEquals(Instant.parse("2020-01-31T23:59:59.999Z").toEpochMilli(), license.getValidThroughMillis());
		assertNull(resetWithFile(text));
		assertUnlicensed();
		assertFalse(OrionRuntime.isContextEvaluation());
	}

	@Test
	public void refusedFloatingRequestIsUnlicensed() throws Exception {
		try (RefusingLicenseServer server = new RefusingLicenseServer(0)) {
			Exception e = OrionRuntime.reset(new LicensingDataProvider(server.getHostAddress(), server.getPort()));
			assertEquals(1, server.getRefusedCount());
			assertNotNull(e);
			assertEquals("License server refused: no floating license available", e.getMessage());
		}
		assertNull(OrionRuntime.getInstalledLicense());
		assertUnlicensed();
	}
}
