package com.allenex.orion;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * This class provides (static) access to orion runtime features such as crypto
 * encode/decode, license checking, etc. Use {@link #checkFeatures} to drive
 * functionality by enabled features. Use {@link #checkCapabilities} to drive
 * functionality by capability - NEVER use capabilities directly to change the
 * logic of your program.
 * 
 */
public final class OrionRuntime {
	public static final String RUNTIME_VERSION = "v1.0";
	public static final String RUNTIME_COPYRIGHT = "2011";

	// Keystore key types.
	public static final int KEY_PUBLIC = 1;
	public static final int KEY_PRIVATE = 2;
	public static final int KEY_SECRET = 3;

	// Valid runtime contexts
	public static final int CONTEXT_UNLICENSED = 0;
	public static final int CONTEXT_EVALUATION = 1;
	public static final int CONTEXT_PRODUCTION = 2;

	// Keystore.
	private static final HashMap<String, Key> keys = new HashMap<String, Key>();

	// Global feature default map. Used to determine the enablement for features
	// not expressed as part of the active license.
	private static final HashMap<String, ActivationDescriptor> featureDefaults = new HashMap<String, ActivationDescriptor>();

	// Symmetric key initialization vector.
	private static final byte[] ivBytes = new byte[] { 0, 1, 2, 3, 0, 1, 2, 3,
			0, 0, 0, 0, 0, 0, 0, 1 };

	// Active data provider instance reference.
	private static volatile ILicensingDataProvider provider = null;

	// Reference to active license if valid.
	private static volatile License installedLicense = null;

	/**
	 * Reset the runtime to the uninitialized state. Supply the appropriate
	 * provider. This method is idempotent. On success returns a null exception.
	 */
	public static synchronized Exception reset(ILicensingDataProvider p) {
		// Reset.
		provider = null;
		installedLicense = null;
		keys.clear();
		featureDefaults.clear();
		FloatingLicenseClient.reset(null);

		if (p == null)
			return new OrionRuntimeException("Null provider");
		// The provider is kept even when the checks below fail. In that case getActiveProvider()
		// returns it while no license is installed.
		provider = p;

		// Sanity check input fields.
		if (p.getProductId() == null || p.getProductKeyId() == null
				|| p.getProductKeyFormat() == null || p.getProductKey() == null)
			return new OrionRuntimeException("Invalid provider data");
		if (p.getProductId().isEmpty() || p.getProductKeyId().isEmpty()
				|| p.getProductKeyFormat().isEmpty()
				|| p.getProductKey().isEmpty())
			return new OrionRuntimeException("Invalid provider data");
		// Port 0 is accepted; only negative ports are rejected.
		if ((p.isRemoteLicense())
				&& (p.getHostAddress() == null || p.getHostAddress().isEmpty() || p
						.getPort() < 0))
			return new OrionRuntimeException("Invalid provider data");

		// Register the product key and the feature defaults.
		OrionRuntime.registerKey(provider.getProductKeyId(), KEY_PUBLIC,
				OrionRuntime.getAsBytes(provider.getProductKey()));
		provider.registerFeatureDefaults(featureDefaults);

		// Validate and/or install any attached license. On failure reset
		// everything.
		try {
			if (p.isRemoteLicense()) {
				// With a remote license nothing is installed here. FloatingLicenseClient takes
				// over with this provider.
				FloatingLicenseClient.reset(provider);
				return null;
			} else {
				// Load the file license in a temp and verify it before
				// installation.
				License temp = new License(provider.getLocalLicenseReader());
				// A type 3 license that enforces floating may not be used from a local file.
				if (temp.getType() == 3
						&& temp.getEnforcedFloating()) {
					return new OrionRuntimeException("Invalid license type");
				}
				OrionRuntime.installLicense(temp);
				return null;
			}
		} catch (Exception e) {
			// Feature defaults are not cleared here, and the provider stays set.
			installedLicense = null;
			keys.clear();
			FloatingLicenseClient.reset(null);
			return e;
		}
	}

	/**
	 * Register a key for the given key id. The type MUST be one of KEY_PUBLIC,
	 * KEY_PRIVATE or KEY_SECRET. For PUBLIC the keyData MUST be representation
	 * of an x509 encoded key. For PRIVATE the keyData MUST be a PKCS8 encoded
	 * key. For SECRET the keyData MUST be the key bytes. This method is
	 * idempotent.
	 */
	public static synchronized Key registerKey(String keyId, int type,
			byte[] keyData) {
		Key key = null;
		try {
			if (type == KEY_PUBLIC) {
				KeyFactory keyFactory = KeyFactory.getInstance("RSA");
				X509EncodedKeySpec pubSpec = new X509EncodedKeySpec(keyData);
				key = keyFactory.generatePublic(pubSpec);
			} else if (type == KEY_PRIVATE) {
				KeyFactory keyFactory = KeyFactory.getInstance("RSA");
				PKCS8EncodedKeySpec privSpec = new PKCS8EncodedKeySpec(keyData);
				key = keyFactory.generatePrivate(privSpec);
			} else if (type == KEY_SECRET) {
				// The key length is not checked here. A length AES rejects fails later, when
				// encodeSymmetric or decodeSymmetric initializes the cipher.
				key = new SecretKeySpec(keyData, "AES");
			} else
				return null;

		} catch (Exception e) {
			throw new OrionRuntimeException(e);
		}
		// An existing key with the same id is replaced. An unknown type returns null before this
		// point and registers nothing.
		OrionRuntime.keys.put(keyId, key);
		return key;
	}

	/**
	 * A private helper that verifies if there is a valid license to reference.
	 */
	private static synchronized boolean isValidLicenseInstalled() {
		if (provider == null || installedLicense == null)
			return false;
		// Product id and major version must match the provider, so a license for another product
		// or major release counts as unlicensed.
		if (!provider.getProductId().equals(installedLicense.getProductId()))
			return false;
		if (provider.getProductVersionMajor() != installedLicense
				.getVersionMajor())
			return false;
		try {
			// Check signature, hash and time validity.
			if (!installedLicense.isSignatureValid(provider.getProductKeyId()))
				return false;
			// Type 2 licenses are also bound to this machine: the stored hash must equal
			// computeRuntimeHash() exactly.
			if (installedLicense.getType() == 2)
				if (!installedLicense.getHash().equals(computeRuntimeHash()))
					return false;
			if (!installedLicense.isTimeLimited())
				return true;
			// Issue and expiry times are compared in UTC millis, and both bounds are inclusive.
			Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Universal"));
			long now = c.getTimeInMillis();
			if (now < installedLicense.getIssueDateMillis()
					|| now > installedLicense.getValidThroughMillis())
				return false;

			// Witness file check.
			File witness = provider.getWitnessFile();
			// A missing or unwritable witness skips this check and the license stays valid.
			if (witness == null || !witness.canWrite())
				return true;
			// A witness modified later than the current time makes the license invalid. Otherwise
			// its time is moved up to now, so it keeps the latest time any check has seen. Every
			// call that reaches this point touches the file.
			if (now - witness.lastModified() < 0)
				return false;
			witness.setLastModified(now);
			return true;

		} catch (Exception e) {
			// Any failure while checking counts as invalid, not as an error.
			return false;
		}
	}

	/**
	 * Return <em>true</em> if the installed license is valid and transitioned
	 * to production mode, else false.
	 */
	public static synchronized boolean isContextProduction() {
		if (!isValidLicenseInstalled())
			return false;
		// Types 2, 3, 4 and 5 count as production; any other type does not.
		if (installedLicense.getType() != 3
				&& installedLicense.getType() != 2
				&& installedLicense.getType() != 4
				&& installedLicense.getType() != 5)
			return false;
		return true;
	}

	/**
	 * Return <em>true</em> if the installed license is valid and in evaluation
	 * mode, else false.
	 */
	public static synchronized boolean isContextEvaluation() {
		if (!isValidLicenseInstalled())
			return false;
		return installedLicense.getType() == 1;
	}

	/**
	 * Return <em>true</em> if no valid license is installed (the runtime is
	 * unlicensed) else <em>false</em>. This method is slightly more efficient
	 * than other forms of status checking.
	 */
	public static synchronized boolean isContextUnlicensed() {
		return isValidLicenseInstalled() ? false : true;
	}

	/**
	 * Return the current active runtime context. This will be one of
	 * CONTEXT_UNLICENSED, CONTEXT_EVALUATION or CONTEXT_PRODUCTION.
	 */
	public static synchronized int getCurrentContext() {
		// Production is tested first, and each test runs its own validity check.
		if (isContextProduction())
			return CONTEXT_PRODUCTION;
		if (isContextEvaluation())
			return CONTEXT_EVALUATION;
		return CONTEXT_UNLICENSED;
	}

	/**
	 * Return a reference to the active license provider. Do NOT change any
	 * provider fields whilst the provider is in use.
	 */
	public static synchronized ILicensingDataProvider getActiveProvider() {
		return provider;
	}

	/**
	 * Query the installed license (if any) for the capabilities represented by
	 * the (colon separated) input ids. If no installed license is in place or
	 * it is not valid this API will return false. If every id specified in the
	 * input string is present in the installed license this API will return
	 * true, otherwise it will return false.
	 * 
	 * CAUTION: All Orion capabilities MUST be checked individually. Never infer
	 * one from another.
	 */
	public static synchronized boolean checkCapabilities(String ids) {
		if (!isValidLicenseInstalled() || ids == null)
			return false;

		// Duplicates and empty segments are dropped, so "a::a:b" checks {a, b}. An input of "" or
		// ":" gives an empty set, which returns true while a valid license is installed.
		HashSet<String> cap2Check = splitIdString(ids);
		Iterator<String> i = cap2Check.iterator();
		while (i.hasNext()) {
			if (!getInstalledLicense().isCapabilityPresent(i.next()))
				return false;
		}
		return true;
	}

	/**
	 * Query the installed license (if any) for the feature statuses associated
	 * with the features identified in the input. This API will return true only
	 * if EVERY requested feature is enabled. The system wide feature default
	 * map is also consulted where the license does not express a state for a
	 * given feature.
	 */

	public static synchronized boolean checkFeatures(String ids) {
		if (!isValidLicenseInstalled() || ids == null)
			return false;
		License lic = getInstalledLicense();
		HashSet<String> feat2Check = splitIdString(ids);
		Iterator<String> i = feat2Check.iterator();

		while (i.hasNext()) {
			String featId = i.next();
			// Order matters: an explicit enable in the license wins, and an explicit disable
			// fails. Only then are the defaults for the current context used. A feature with no
			// default fails.
			if (lic.isFeatureEnabled(featId))
				continue;
			if (lic.isFeatureDisabled(featId))
				return false;
			ActivationDescriptor desc = featureDefaults.get(featId);
			if (desc == null)
				return false;
			// getCurrentContext() runs the full validity check again for each feature that falls
			// through to defaults.
			if (!desc.isEnabled(getCurrentContext()))
				return false;
		}
		return true;
	}

	// ****************************************************************
	// Utilities below.
	// ****************************************************************

	/**
	 * Return a reference to the installed license if any. Returns null if no
	 * license is installed. The license is returned without validity checks.
	 */
	public static synchronized License getInstalledLicense() {
		return installedLicense;
	}

	/**
	 * Set the installed license value.
	 */
	static synchronized void installLicense(License l) {
		installedLicense = l;
	}

	static HashSet<String> splitIdString(String ids) {
		HashSet<String> idSet = new HashSet<String>();
		String[] temp = ids.split(":");
		for (int i = 0; i < temp.length; i++)
			if (!temp[i].isEmpty())
				idSet.add(temp[i]);
		return idSet;
	}

	/**
	 * An empty array throws at bytes[0]. {1, -1} gives "{0x01, 0xff}".
	 */
	static String getAsHexArray(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length);
		sb.append(new StringBuilder("{").append(dec2hex(bytes[0], "0x"))
				.toString());
		for (int i = 1; i < bytes.length; i++)
			sb.append(new StringBuilder(", ").append(dec2hex(bytes[i], "0x"))
					.toString());
		sb.append("}");
		return sb.toString();
	}

	public static String getAsHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length);
		for (int i = 0; i < bytes.length; i++)
			sb.append(dec2hex(bytes[i], ""));
		return sb.toString();
	}

	public static byte[] getAsBytes(String hexData) {
		// Odd-length input returns null. Uppercase digits are accepted, and any non-hex character
		// throws.
		if (hexData.length() % 2 != 0)
			return null;
		int len = hexData.length() >> 1;
		char[] chars = hexData.toLowerCase().toCharArray();
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++)
			result[i] = (byte) ((byte) (hexDigit2dec(chars[2 * i]) << 4) + hexDigit2dec(chars[2 * i + 1]));
		return result;
	}

	static String dec2hex(byte b, String prefix) {
		StringBuilder sb = new StringBuilder(prefix);
		int low = b & 0x0F;
		// The mask removes sign extension, so (byte)-1 gives high = 15 and the output is "ff".
		int high = (b >> 4) & 0x0F;
		sb.append((char) (high > 9 ? 'a' + high - 10 : '0' + high));
		sb.append((char) (low > 9 ? 'a' + low - 10 : '0' + low));
		return sb.toString();
	}

	static byte hexDigit2dec(char digit) {
		if (digit >= '0' && digit <= '9') {
			return (byte) ((byte) digit - '0');
		}
		if (digit >= 'a' && digit <= 'f') {
			return (byte) ((byte) digit - 'a' + 10);
		}
		throw new OrionRuntimeException("Data conversion error");
	}

	// **************************************************************************
	// Crypto helper functions
	// **************************************************************************

	/**
	 * Compute and return a hash (as a hex string) that represents the local
	 * machine. This is not to be assumed to represent the actual machine but
	 * rather a 'fingerprint' of it.
	 */
	static String computeRuntimeHash() {
		byte[] bytes = (byte[]) null;
		// Hash 1 - Local <-> runtime binding tied to OS data. Code must have
		// read permission to see these values.
		String params = "";
		params = new StringBuilder(params).append("os = ")
				.append(System.getProperty("os.name")).toString();
		params = new StringBuilder(params).append("\narch = ")
				.append(System.getProperty("os.arch")).toString();

		// Determine the largest root partition.
		File[] roots = File.listRoots();
		long max = 0;
		int largest = 0;
		// The first root with the most total space wins ties. If every root reports 0, index 0 is
		// used.
		for (int i = 0; i < roots.length; i++)
			if (roots[i].getTotalSpace() > max) {
				max = roots[i].getTotalSpace();
				largest = i;
			}
		params = new StringBuilder(params).append("\nlargest_root_name = ")
				.append(roots[largest].getAbsolutePath()).toString();
		params = new StringBuilder(params).append("\nlargest_root_size = ")
				.append(max).toString();

		// Gather NICs. This code may be a little unclear: it selects the NICs
		// and counts them before updating the string.
		String nicInfo = "";
		int nics = 0;
		try {
			Enumeration<NetworkInterface> ifaces = NetworkInterface
					.getNetworkInterfaces();
			while (ifaces.hasMoreElements()) {
				NetworkInterface ni = ifaces.nextElement();
				// Loopback, virtual and point-to-point interfaces are left out of the fingerprint.
				if (ni.isLoopback() || ni.isVirtual() || ni.isPointToPoint())
					continue;
				nicInfo = new StringBuilder(nicInfo).append("\nnic[")
						.append(nics).append("].name = ")
						.append(ni.getDisplayName()).toString();
				nicInfo = new StringBuilder(nicInfo).append("\nnic[")
						.append(nics).append("].mac = ")
						.append(OrionRuntime.getAsHexString(ni
						.getHardwareAddress())).toString();
				nics++;
			}
		} catch (SocketException e) {
		}

		// The count is written before the per-NIC lines. Both depend on the order the interfaces
		// are listed in.
		params = new StringBuilder(params).append("\nnics = ").append(nics)
				.toString();
		params += nicInfo;

		try {
			bytes = params.getBytes("UTF-8");
		} catch (Exception e) {
			throw new OrionRuntimeException(e);
		}
		// The result is the hex of the parameter text itself, not a digest. It is twice the length
		// of its UTF-8 bytes.
		return getAsHexString(bytes);
	}

	/***
	 * Compute a digest The input string is UTF-8 encoded and the byte stream
	 * passed to a SHA-256 digest algorithm.
	 */
	static byte[] computeDigest(String data) {
		try {
			byte[] bytes = data.getBytes("UTF-8");
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			md.update(bytes, 0, bytes.length);
			return md.digest();
		} catch (Exception e) {
			throw new OrionRuntimeException(e);
		}
	}

	/**
	 * Asymmetrically encode the specified bytes.
	 */
	static synchronized byte[] encodeAsymmetric(byte[] bytes, String keyId) {
		try {
			Key key = keys.get(keyId);
			if (key == null)
				throw new OrionRuntimeException();
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return cipher.doFinal(bytes);
		} catch (Exception e) {
			// The cause is not kept, so a missing key and a cipher failure look the same.
			throw new OrionRuntimeException(
					"Encoding problem or invalid algorithm");
		}
	}

	/**
	 * Asymmetrically decode the specified bytes.
	 */
	static synchronized byte[] decodeAsymmetric(byte[] bytes, String keyId) {
		try {
			Key key = keys.get(keyId);
			if (key == null)
				throw new OrionRuntimeException();
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return cipher.doFinal(bytes);
		} catch (Exception e) {
			throw new OrionRuntimeException(
					"Decoding problem or invalid algorithm");
		}
	}

	/**
	 * Symmetrically encode the specified bytes.
	 */
	public static synchronized byte[] encodeSymmetric(byte[] bytes, String keyId) {
		try {
			Key key = keys.get(keyId);
			if (key == null)
				throw new OrionRuntimeException();
			IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
			// CTR without padding keeps the output the same length as the input. Decoding uses the
			// same IV, so it inverts encoding under the same key.
			Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
			ByteArrayInputStream bIn = new ByteArrayInputStream(bytes);
			CipherInputStream cIn = new CipherInputStream(bIn, cipher);
			ByteArrayOutputStream bOut = new ByteArrayOutputStream();
			int ch;
			while ((ch = cIn.read()) >= 0) {
				bOut.write(ch);
			}
			return bOut.toByteArray();
		} catch (Exception e) {
			throw new OrionRuntimeException(e);
		}
	}

	/**
	 * Symetrically decode the specified bytes.
	 */
	public static synchronized byte[] decodeSymmetric(byte[] bytes, String keyId) {
		try {
			Key key = keys.get(keyId);
			if (key == null)
				throw new OrionRuntimeException();
			IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
			Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
			ByteArrayOutputStream bOut = new ByteArrayOutputStream();
			CipherOutputStream cOut = new CipherOutputStream(bOut, cipher);
			cOut.write(bytes);
			// Closing runs the final cipher step. It must happen before toByteArray() or trailing
			// bytes are lost.
			cOut.close();
			return bOut.toByteArray();
		} catch (Exception e) {
			throw new OrionRuntimeException("Decoding problem or invalid algorithm");
		}
	}
}
