/*
 * Supplies default values to the plug-in's preference store. Keys that name files default to the
 * absolute path of the file with that exact name in the quality model folder, or to an empty
 * string when no such file is there. The remaining keys get fixed numbers, flags and an empty
 * address. The folder is created during lookup if it is absent, and paths are resolved only when
 * initializeDefaultPreferences runs.
 */
package com.allenex.infusion.preferences;

import com.allenex.infusion.Activator;
import com.allenex.metameta.utils.configfile.ConfigFile;

import java.io.File;

import org.eclipse.jface.preference.IPreferenceStore;

public class PreferenceInitializer {
	

	private static final String C_FILE_NAME 			      = "QM-C.quality";
	private static final String C_TEST_FILE_NAME 	          = "QM-TEST-C.quality";
	private static final String JAVA_FILE_NAME 		          = "QM-JAVA.quality";
	private static final String JAVA_TEST_FILE_NAME 	      = "QM-TEST-JAVA.quality";
	private static final String CPP_FILE_NAME 		          = "QM-CPP.quality";
	private static final String CPP_TEST_FILE_NAME 	          = "QM-TEST-CPP.quality";
	
	private static final String THRESHOLD_FILE_NAME	          = "thresholds.properties";
	
	private static final String METRICS_DBASE_C 	          = "metricsdBase_C.txt";
	private static final String METRICS_DBASE_CPP		      = "metricsdBase_CPP.txt";
	private static final String METRICS_DBASE_JAVA 	          = "metricsdBase_JAVA.txt";
	
	public static final String DIRECTORY = "/configurationFiles/res/qm";
	
	/**
	 * Scans the quality model folder from ConfigFile for a file whose name equals fileName exactly
	 * (String.equals, so case matters) and returns its absolute path, or an empty string. Creating
	 * the folder first gives listFiles a directory to read on a fresh install.
	 */
	private String getDefaultQualityModelFileName(String fileName) {
		
		File f = new File(new ConfigFile().getQualityModelFolder());
		if (!f.exists()) {
			f.mkdirs();
		}
		
		File listFiles[] = f.listFiles();
		
		// An empty folder gives the same empty result the loop would give, only earlier.
		if (listFiles.length == 0)
			return "";
		
		for (File file : listFiles) {
			if (file.getName().equals(fileName))
				return file.getAbsolutePath();
		}
		
		return "";

	}
	
	/**
	 * Initializes default preferences
	 */
	public void initializeDefaultPreferences() {
		try {
			IPreferenceStore store = Activator.getDefault().getPreferenceStore();

			// setDefault only sets the fallback, so a value the user has stored for a key still
			// takes precedence over these.
			store.setDefault("thresholsFileName", getDefaultQualityModelFileName(THRESHOLD_FILE_NAME));

			store.setDefault("qualityModelFileName_C", 		getDefaultQualityModelFileName(C_FILE_NAME));
			store.setDefault("qualityModelFileName_JAVA", 	getDefaultQualityModelFileName(JAVA_FILE_NAME));
			store.setDefault("qualityModelFileName_CPP", 	getDefaultQualityModelFileName(CPP_FILE_NAME));

			store.setDefault("testQualityModelFileName_C", 	getDefaultQualityModelFileName(C_TEST_FILE_NAME));
			store.setDefault("testQualityModelFileName_JAVA",getDefaultQualityModelFileName(JAVA_TEST_FILE_NAME));
			store.setDefault("testQualityModelFileName_CPP", getDefaultQualityModelFileName(CPP_TEST_FILE_NAME));
			
			store.setDefault("qualityModelAlpha",      0.5);
			store.setDefault("yesterdayWeatherPercentage",    0.05);
			
			store.setDefault("metrics_dbase_C", 			getDefaultQualityModelFileName(METRICS_DBASE_C));
			store.setDefault("metrics_dbase_CPP", 		getDefaultQualityModelFileName(METRICS_DBASE_CPP));
			store.setDefault("metrics_dbase_JAVA", 		getDefaultQualityModelFileName(METRICS_DBASE_JAVA));
			
			store.setDefault("should_optimize",          true);
			
			store.setDefault("orion_use_license_server", 		false);
			store.setDefault("orion_license_server_address",	"");
			store.setDefault("orion_license_server_default_port", 49999);
			store.setDefault("orion_license_server_use_custom_port", false);
			store.setDefault("orion_license_server_custom_port", 0);
			
		
		} catch (Throwable t) {
			t.printStackTrace();
		}
	
	}

}
