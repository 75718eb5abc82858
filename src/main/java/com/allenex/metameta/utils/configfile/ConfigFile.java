package com.allenex.metameta.utils.configfile;

import java.io.File;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Where the data files of the installed program are: all of them lie under its "config" folder,
 * which is in the folder of the "inFusion" bundle when running in the platform, otherwise in the
 * folder named by the system property "infusion.home" or else in the working directory.
 * Folders are returned with a trailing separator.
 */
public class ConfigFile {

	private static final String BUNDLE_NAME = "inFusion";

	private static final String HOME_PROPERTY = "infusion.home";

	private final File configFolder;

	public ConfigFile() {
		// The location is decided when the object is made. Every new ConfigFile looks up the
		// bundle again.
		configFolder = new File(programFolder(), "config");
	}

	private static File programFolder() {
		// Throwable is caught, not Exception, because outside the platform these classes can fail
		// with an Error such as NoClassDefFoundError.
		try {
			Bundle bundle = Platform.getBundle(BUNDLE_NAME);
			if (bundle != null) {
				File bundleFolder = FileLocator.getBundleFile(bundle);
				// A bundle installed as a single archive is not a folder, so the lookup falls back
				// to the property or the working directory.
				if (bundleFolder != null && bundleFolder.isDirectory()) {
					return bundleFolder;
				}
			}
		} catch (Throwable notInPlatform) {
			// Outside the platform the bundle cannot be looked up; the folders below are used.
		}
		String home = System.getProperty(HOME_PROPERTY);
		// An empty property counts as unset.
		if (home != null && home.length() > 0) {
			return new File(home);
		}
		return new File(System.getProperty("user.dir"));
	}

	private String folder(String name) {
		// The absolute path ends with a separator, so callers append file names directly:
		// folder("qm") + "x" gives ".../config/qm/x".
		return new File(configFolder, name).getAbsolutePath() + File.separator;
	}

	/**
	 * config/license/infusion.license
	 */
	public String getDefaultLicenseFilePath() {
		return folder("license") + "infusion.license";
	}

	/**
	 * config/qm/: the quality models (QM-JAVA.quality, ...) and thresholds.properties.
	 */
	public String getQualityModelFolder() {
		return folder("qm");
	}

	/**
	 * config/html/: the page templates (quality3.html, ...).
	 */
	public String getHtmlFolder() {
		return folder("html");
	}

	/**
	 * config/icons/: the images the pages show (compare_view.gif, ...).
	 */
	public String getIconsFolder() {
		return folder("icons");
	}

	/**
	 * config/history/ENTITYTYPE.txt: the history metrics of an entity type, one
	 * "property,default" line each.
	 */
	public String getHistoryMetricsFile(String entityTypeName) {
		return folder("history") + entityTypeName + ".txt";
	}
}
