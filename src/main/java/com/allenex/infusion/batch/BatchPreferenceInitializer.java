/*
 * Registers default values in the shared plugin preference store: paths of quality model,
 * threshold and metrics files found in the configured quality model folder, a model weight, an
 * optimize flag, and the license server settings that BatchApplication reads at startup. Files are
 * looked up by exact name, and a file that is not there yields an empty path default.
 */
package com.allenex.infusion.batch;

import com.allenex.infusion.Activator;
import com.allenex.metameta.utils.configfile.ConfigFile;

import java.io.File;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Initializer of the plugin preferences
 */
public class BatchPreferenceInitializer extends AbstractPreferenceInitializer {

	private static final String C_FILE_NAME = "QM-C.quality";
	private static final String JAVA_FILE_NAME = "QM-JAVA.quality";
	private static final String CPP_FILE_NAME = "QM-CPP.quality";
	private static final String THRESHOLD_FILE_NAME = "thresholds.properties";
	private static final String METRICS_DBASE_C  = "metricsdBase_C.txt";
	private static final String METRICS_DBASE_CPP  = "metricsdBase_CPP.txt";
	
	/**
	 * Returns the file path within the quality model folder if any file there is named as @param fileName
	 */
	private String getDefaultQualityModelFileName(String fileName) {
		// The folder is created when absent, so on a first run the listing is empty and every
		// lookup returns an empty string.
		File file=new File(new ConfigFile().getQualityModelFolder());
		if(!file.exists()) {file.mkdirs();}
		File[] listFiles = file.listFiles();
		if(listFiles==null || listFiles.length==0) { return "";}
		// Matching is exact and case-sensitive on the bare file name, and subfolders are not
		// searched.
		for(File aFile:listFiles) {
			if(aFile.getName().equals(fileName))
				return aFile.getAbsolutePath();
		}
		return "";
	}
	
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// setDefault only sets the fallback, so a value the user has stored still wins. Readers
		// must use these key strings exactly as spelled here.
		store.setDefault("thresholsFileName",getDefaultQualityModelFileName(this.THRESHOLD_FILE_NAME));
		store.setDefault("qualityModelFileName_C",getDefaultQualityModelFileName(this.C_FILE_NAME));
		store.setDefault("qualityModelFileName_JAVA",getDefaultQualityModelFileName(this.JAVA_FILE_NAME));
		store.setDefault("qualityModelFileName_CPP",getDefaultQualityModelFileName(this.CPP_FILE_NAME));
		store.setDefault("qualityModelAlpha",0.5d);
		store.setDefault("metrics_dbase_C",getDefaultQualityModelFileName(BatchPreferenceInitializer.METRICS_DBASE_C));
		store.setDefault("metrics_dbase_CPP",getDefaultQualityModelFileName(BatchPreferenceInitializer.METRICS_DBASE_CPP));

		store.setDefault( "should_optimize", true);
		// inicializar las preferencias para info sobre el servidor de licencia
		store.setDefault( "orion_use_license_server", false );
		store.setDefault( "orion_license_server_address", ""  );
		store.setDefault( "orion_license_server_default_port", 49999 );
		store.setDefault( "orion_license_server_use_custom_port", false );
		store.setDefault( "orion_license_server_custom_port", 0 );
	}
}
