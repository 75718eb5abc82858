package com.allenex.orion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * A license as read from its text form. Reading checks only the form; whether
 * the license is genuine and in force for a product is decided by
 * {@link OrionRuntime} (signature, product, version, machine hash, dates).
 * 
 * The text form is one <code>name = value</code> per line; blank lines and
 * lines starting with <code>#</code> are skipped. The names, each at most once:
 * <ul>
 * <li><code>product</code> (required): the product id.</li>
 * <li><code>version</code> (required): the product major version.</li>
 * <li><code>type</code> (required): 1 evaluation, 2 node locked (needs
 * <code>hash</code>), 3 floating, 4 and 5 other production licenses.</li>
 * <li><code>enforced-floating</code>: <code>true</code> or <code>false</code>
 * (the default); a floating license that may only come from a license
 * server.</li>
 * <li><code>hash</code>: the machine fingerprint a node locked license is bound
 * to.</li>
 * <li><code>issued</code> and <code>valid-through</code>: both or neither, as
 * <code>yyyy-MM-dd</code> (UTC, both days included); with them the license is
 * time limited.</li>
 * <li><code>capabilities</code>, <code>features-enabled</code>,
 * <code>features-disabled</code>: ids separated by <code>:</code>.</li>
 * <li><code>signature</code> (required): hex string of the RSA (PKCS#1 v1.5)
 * private key encryption of the SHA-256 digest of the signed text.</li>
 * </ul>
 * The signed text is <code>name=value\n</code> for every name present except
 * <code>signature</code>, in the order listed above, values as written (trimmed).
 */
public final class License {

	// Every known name, in the order of the signed text; signature last.
	private static final String[] NAMES = new String[] { "product",
			"version", "type", "enforced-floating", "hash", "issued",
			"valid-through", "capabilities", "features-enabled",
			"features-disabled", "signature" };

	private static final String SIGNATURE = "signature";

	/**
	 * Values as read and trimmed, in file order. A present but empty value is kept, so required()
	 * rejects it while optional() returns "".
	 */
	private final LinkedHashMap<String, String> fields = new LinkedHashMap<String, String>();

	private final String productId;
	private final int versionMajor;
	private final int type;
	private final boolean enforcedFloating;
	private final String hash;
	private final boolean timeLimited;
	private final long issueDateMillis;
	private final long validThroughMillis;
	private final HashSet<String> capabilities;
	private final HashSet<String> enabledFeatures;
	private final HashSet<String> disabledFeatures;
	private final byte[] signature;

	/**
	 * Read a license from its text form and close the reader. Throws an
	 * {@link OrionRuntimeException} that names the problem when the reader is
	 * null, cannot be read or the text is not a well formed license.
	 */
	public License(Reader reader) {
		if (reader == null)
			throw new OrionRuntimeException("No license file");
		// The reader is closed even when reading it fails.
		try {
			readFields(reader);
		} finally {
			try {
				reader.close();
			} catch (IOException e) {
			}
		}

		// Fields are checked in this order, so a license with several problems reports the first
		// of them.
		productId = required("product");
		versionMajor = parseNumber("version", required("version"));
		type = parseNumber("type", required("type"));
		if (type < 1 || type > 5)
			throw new OrionRuntimeException("License type must be 1 to 5: "
					+ type);
		enforcedFloating = parseFlag("enforced-floating",
				optional("enforced-floating", "false"));
		hash = optional("hash", "");
		// hash = with nothing after it counts as no hash here.
		if (type == 2 && hash.isEmpty())
			throw new OrionRuntimeException(
					"License of type 2 without a hash");

		String issued = optional("issued", null);
		String validThrough = optional("valid-through", null);
		// Exactly one of the two given is an error, not a license without a time limit.
		if ((issued == null) != (validThrough == null))
			throw new OrionRuntimeException(
					"License needs both issued and valid-through, or neither");
		timeLimited = issued != null;
		if (timeLimited) {
			LocalDate first = parseDate("issued", issued);
			LocalDate last = parseDate("valid-through", validThrough);
			if (last.isBefore(first))
				throw new OrionRuntimeException(
						"License valid-through is before issued");
			issueDateMillis = first.atStartOfDay(ZoneOffset.UTC).toInstant()
					.toEpochMilli();
			// The last millisecond of the valid-through day; a day starting at epoch millisecond 0
			// ends at 86399999.
			validThroughMillis = last.plusDays(1).atStartOfDay(ZoneOffset.UTC)
					.toInstant().toEpochMilli() - 1;
		} else {
			issueDateMillis = 0;
			// Without dates the license covers every instant from epoch 0 on.
			validThroughMillis = Long.MAX_VALUE;
		}

		capabilities = OrionRuntime.splitIdString(optional("capabilities", ""));
		enabledFeatures = OrionRuntime.splitIdString(optional(
				"features-enabled", ""));
		disabledFeatures = OrionRuntime.splitIdString(optional(
				"features-disabled", ""));
		// A feature may be named in at most one of the two lists.
		for (String feature : enabledFeatures)
			if (disabledFeatures.contains(feature))
				throw new OrionRuntimeException(
						"License feature both enabled and disabled: "
								+ feature);

		String sig = required(SIGNATURE);
		// An even count of hex digits, so getAsBytes gets whole bytes; required() has already
		// ruled out an empty signature.
		if (sig.length() % 2 != 0 || !sig.matches("[0-9a-fA-F]+"))
			throw new OrionRuntimeException("License signature is not hex");
		signature = OrionRuntime.getAsBytes(sig);
	}

	private void readFields(Reader reader) {
		BufferedReader in = new BufferedReader(reader);
		try {
			String line;
			int number = 0;
			while ((line = in.readLine()) != null) {
				// Blank and comment lines are counted too, so the line numbers in messages match
				// the file.
				number++;
				line = line.trim();
				// Trimmed first, so indented blank and comment lines are skipped as well.
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				// The first '=' splits, so a value may itself contain '='.
				int eq = line.indexOf('=');
				if (eq < 0)
					throw new OrionRuntimeException("License line " + number
							+ ": no '='");
				String name = line.substring(0, eq).trim();
				String value = line.substring(eq + 1).trim();
				if (!isKnownName(name))
					throw new OrionRuntimeException("License line " + number
							+ ": unknown name '" + name + "'");
				// A repeated name is rejected even when both values are the same.
				if (fields.containsKey(name))
					throw new OrionRuntimeException("License line " + number
							+ ": '" + name + "' given twice");
				fields.put(name, value);
			}
		} catch (IOException e) {
			throw new OrionRuntimeException(e);
		}
	}

	private static boolean isKnownName(String name) {
		for (int i = 0; i < NAMES.length; i++)
			if (NAMES[i].equals(name))
				return true;
		return false;
	}

	private String required(String name) {
		String value = fields.get(name);
		if (value == null || value.isEmpty())
			throw new OrionRuntimeException("License without " + name);
		return value;
	}

	private String optional(String name, String absent) {
		String value = fields.get(name);
		return value == null ? absent : value;
	}

	private static int parseNumber(String name, String value) {
		// At most 9 digits keeps parseInt within int range (999999999 at most); signs, blanks and
		// an empty value are rejected.
		if (!value.matches("[0-9]{1,9}"))
			throw new OrionRuntimeException("License " + name
					+ " is not a number: " + value);
		return Integer.parseInt(value);
	}

	private static boolean parseFlag(String name, String value) {
		// Only lowercase true or false; "True" or "yes" is an error.
		if (value.equals("true"))
			return true;
		if (value.equals("false"))
			return false;
		throw new OrionRuntimeException("License " + name
				+ " must be true or false: " + value);
	}

	private static LocalDate parseDate(String name, String value) {
		try {
			// ISO yyyy-MM-dd, resolved strictly, so a day that does not exist, such as the 30th of
			// February, is rejected.
			return LocalDate.parse(value);
		} catch (DateTimeParseException e) {
			throw new OrionRuntimeException("License " + name
					+ " is not a yyyy-MM-dd date: " + value);
		}
	}

	/**
	 * The text the signature covers (see the class comment).
	 */
	String getSignedText() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < NAMES.length; i++) {
			String value = fields.get(NAMES[i]);
			// The signature cannot cover itself, so it is left out. Values are the trimmed ones,
			// so blanks around '=' in the file do not change the signed text.
			if (value != null && !NAMES[i].equals(SIGNATURE))
				sb.append(NAMES[i]).append('=').append(value).append('\n');
		}
		return sb.toString();
	}

	/**
	 * Return <em>true</em> if the signature is the one the holder of the
	 * private key of the registered key <code>keyId</code> made over this
	 * license's signed text, else <em>false</em> (also when no such key is
	 * registered).
	 */
	public boolean isSignatureValid(String keyId) {
		try {
			// Any OrionRuntimeException from decoding, such as a key id that is not registered,
			// counts as an invalid signature.
			byte[] signedDigest = OrionRuntime.decodeAsymmetric(signature,
					keyId);
			byte[] digest = OrionRuntime.computeDigest(getSignedText());
			// MessageDigest.isEqual takes a time that does not depend on where the two digests
			// first differ.
			return MessageDigest.isEqual(signedDigest, digest);
		} catch (OrionRuntimeException e) {
			return false;
		}
	}

	public String getProductId() {
		return productId;
	}

	public int getVersionMajor() {
		return versionMajor;
	}

	/**
	 * 1 evaluation, 2 node locked, 3 floating, 4 and 5 other production
	 * licenses.
	 */
	public int getType() {
		return type;
	}

	public boolean getEnforcedFloating() {
		return enforcedFloating;
	}

	/**
	 * The machine fingerprint of a node locked license, "" when none is given.
	 */
	public String getHash() {
		return hash;
	}

	public boolean isTimeLimited() {
		return timeLimited;
	}

	/**
	 * The first millisecond (UTC) of the issue day.
	 */
	public long getIssueDateMillis() {
		return issueDateMillis;
	}

	/**
	 * The last millisecond (UTC) of the valid-through day.
	 */
	public long getValidThroughMillis() {
		return validThroughMillis;
	}

	public boolean isCapabilityPresent(String id) {
		return capabilities.contains(id);
	}

	public boolean isFeatureEnabled(String id) {
		return enabledFeatures.contains(id);
	}

	public boolean isFeatureDisabled(String id) {
		return disabledFeatures.contains(id);
	}
}
