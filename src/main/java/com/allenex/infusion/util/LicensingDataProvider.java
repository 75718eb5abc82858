/*
 * Supplies the licensing runtime with fixed product identity and key data, plus the license source
 * chosen at construction: a local license file or a remote server address and port. The
 * constructor used fixes isRemote, and the fields of the other mode stay null or -1.
 */
package com.allenex.infusion.util;

import com.allenex.orion.ActivationDescriptor;
import com.allenex.orion.ILicensingDataProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;
import java.util.Map;

/** 
 * Esta clase encapsula la información requerida por orion
 */
public final class LicensingDataProvider implements ILicensingDataProvider{

	private final boolean isRemote;
	
	private final String serverAddr;
	private final int port;

	private final String licFile;

	public LicensingDataProvider(String licFile) {
		this.isRemote = false;
		this.serverAddr = null;
		this.port = -1;
		this.licFile = licFile;
	}

	public LicensingDataProvider(String serverAddr, int port) {
		this.isRemote = true;
		this.licFile = null;
		this.serverAddr = serverAddr;
		this.port = port;
	}

	public String getProductId() {
		return "infusion";
	}

	public int getProductVersionMajor() {
		return 1;
	}

	public String getProductKeyId() {
		return "544ea772-01af-44ae-93ee-58af2a36d25b";
	}

	public String getProductKeyFormat() {
		return "X.509";
	}

	public String getProductKey() {
		// The constant key text is returned unchanged; its format is the one reported by
		// getProductKeyFormat.
		return "30820122300d06092a864886f70d01010105000382010f003082010a0282010100b4e4fba2df365f77ac1669244e0487d5c9073818fd90aba193dc3c594066ce52625ec56ad4010e09bd21d13fa8e01333af0e873dff8b9c6af6a0c4cbb14af4ab5818301255f89557dab64d3e5e6cbf6f6ad8edb13f7da493c58cc3f65ec48781b38c8dc7b882cc733f8c99019be1d03676c4bbb64349a8623e36752b3952c86ea7c9c5bf0989fd2c6b9323bd70b3d9db2a59797358c422fb6410d64a4d07ddea77902f8896dea0f716995feb11668a419ca34f89d186d407c2be3f7b37649dd2f60d48533c88d6035c58dcfc6540b2983cc2ec43934ef7879f0be337db3331da3e182fd7c37f8adbaa73bd06be953b95d6b30e0421ec025030f5c706f5f0268f0203010001";
	}
	
	public boolean isRemoteLicense() {
		return this.isRemote;
	}

	public Reader getLocalLicenseReader() {
		// Remote providers have no local file and return null. A local file that cannot be opened
		// also gives null rather than an exception, so callers must handle null. Each call opens a
		// new reader, which the caller then holds.
		if( this.isRemote ) {
			return null;
		} else {
			try {
				return new FileReader(this.licFile);
			} catch (FileNotFoundException e) {
				return null;
			}
		}
	}

	public void registerFeatureDefaults( Map<String, ActivationDescriptor> defaultsMap ) {
	}

	public String getHostAddress() {return serverAddr;}

	public int getPort() {return port;}

	/**
	 * The relative path resolves against the process working directory.
	 */
	public File getWitnessFile() { return new File("license"); }

}
