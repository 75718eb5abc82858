package com.allenex.orion;

import java.io.File;
import java.io.Reader;
import java.util.Map;

/**
 * What a product hands to {@link OrionRuntime#reset}: who the product is, the
 * public key its licenses are signed for, and where its license comes from.
 * Exactly one source holds: a local license file ({@link #isRemoteLicense()}
 * false, read through {@link #getLocalLicenseReader()}) or a floating license
 * server ({@link #isRemoteLicense()} true, at {@link #getHostAddress()} and
 * {@link #getPort()}).
 */
public interface ILicensingDataProvider {

	/**
	 * The product id a license must name to be valid for this product.
	 */
	String getProductId();

	/**
	 * The major version a license must name to be valid for this product.
	 */
	int getProductVersionMajor();

	/**
	 * The id under which the product public key is registered; licenses are
	 * checked against the key of this id.
	 */
	String getProductKeyId();

	/**
	 * The encoding of {@link #getProductKey()}, e.g. "X.509".
	 */
	String getProductKeyFormat();

	/**
	 * The product public key as a hex string of its X.509 encoding.
	 */
	String getProductKey();

	/**
	 * True when the license comes from a floating license server, false when
	 * it comes from a local license file.
	 */
	boolean isRemoteLicense();

	/**
	 * A reader over the local license file, or null when there is none (or in
	 * remote mode). The runtime reads it to its end and closes it.
	 */
	Reader getLocalLicenseReader();

	/**
	 * Puts the product's feature defaults (feature id to descriptor) into the
	 * given map; they apply to the features a license does not name.
	 */
	void registerFeatureDefaults(Map<String, ActivationDescriptor> defaultsMap);

	/**
	 * The host name or address of the license server (remote mode only).
	 */
	String getHostAddress();

	/**
	 * The TCP port of the license server (remote mode only, else negative).
	 */
	int getPort();

	/**
	 * A file whose modification time the runtime keeps up to date while a
	 * time limited license is in use, to notice a clock turned back; null or a
	 * file that cannot be written skips that check.
	 */
	File getWitnessFile();
}
