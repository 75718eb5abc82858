/*
 * Feeds license texts to the License constructor through a Reader. One text with a comment line
 * and a blank line must parse. Each table row pairs a malformed text with a fragment that the
 * OrionRuntimeException message must contain. Most rows differ from a valid license by one added
 * or changed line, since they share BASE and SIGNATURE.
 */
package com.allenex.orion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;

import org.junit.Test;

/**
 * Every way a license text can be malformed is refused with a message naming the fault.
 */
public class LicenseParsingTest {

	/**
	 * A well-formed signature line of 512 hex digits, "ab" repeated 256 times; it passes parsing,
	 * yet LicensingTest shows it does not verify.
	 */
	static final String SIGNATURE = "signature = " + "ab".repeat(256) + "\n";
	static final String BASE = "product = infusion\nversion = 1\ntype = 4\n";

	@Test
	public void malformedLicensesAreRefused() {
		assertEquals("infusion", new License(new StringReader("# comment\n\n" + BASE + SIGNATURE)).getProductId());
		String[][] cases = {
				{ BASE + "capabilities CSVReports\n" + SIGNATURE, "no '='" },
				{ BASE + "owner = me\n" + SIGNATURE, "unknown name 'owner'" },
				{ BASE + "type = 3\n" + SIGNATURE, "'type' given twice" },
				{ "version = 1\ntype = 4\n" + SIGNATURE, "without product" },
				{ BASE, "without signature" },
				{ "product = infusion\nversion = one\ntype = 4\n" + SIGNATURE, "version is not a number" },
				{ "product = infusion\nversion = 1\ntype = 6\n" + SIGNATURE, "type must be 1 to 5" },
				{ "product = infusion\nversion = 1\ntype = 2\n" + SIGNATURE, "type 2 without a hash" },
				{ BASE + "enforced-floating = yes\n" + SIGNATURE, "must be true or false" },
				{ BASE + "issued = 2020-01-01\n" + SIGNATURE, "both issued and valid-through" },
				{ BASE + "issued = 2020-01-01\nvalid-through = 2020-13-01\n" + SIGNATURE, "not a yyyy-MM-dd date" },
				{ BASE + "issued = 2020-02-01\nvalid-through = 2020-01-31\n" + SIGNATURE, "valid-through is before issued" },
				{ BASE + "features-enabled = a:b\nfeatures-disabled = b\n" + SIGNATURE, "both enabled and disabled: b" },
				{ BASE + "signature = abc\n", "signature is not hex" },
				{ null, "No license file" } };
		for (String[] c : cases) {
			try {
				// A null row passes no reader at all. The constructor must throw rather than
				// return, or fail() reports the text it accepted.
				new License(c[0] == null ? null : new StringReader(c[0]));
				fail("accepted: " + c[0]);
			} catch (OrionRuntimeException e) {
				assertTrue(e.getMessage() + " should name " + c[1], e.getMessage().contains(c[1]));
			}
		}
	}
}
