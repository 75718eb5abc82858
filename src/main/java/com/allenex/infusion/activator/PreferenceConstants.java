/*
 * Key strings under which plug-in preferences are stored and read. They cover per-language (C,
 * CPP, JAVA) quality-model and test quality-model file names, metric database names, the
 * quality-model alpha, the yesterday-weather percentage, the thresholds file, the optimization
 * flag and the license server settings.
 */
package com.allenex.infusion.activator;

/**
 * Constant definitions for plug-in preferences
 */
public class PreferenceConstants {
    public static final String C_QUALITY_MODEL_FILE_NAME = "qualityModelFileName_C";
    public static final String CPP_QUALITY_MODEL_FILE_NAME = "qualityModelFileName_CPP";
    public static final String JAVA_QUALITY_MODEL_FILE_NAME = "qualityModelFileName_JAVA";
    
    public static final String C_TEST_QUALITY_MODEL_FILE_NAME = "testQualityModelFileName_C";
    public static final String CPP_TEST_QUALITY_MODEL_FILE_NAME = "testQualityModelFileName_CPP";
    public static final String JAVA_TEST_QUALITY_MODEL_FILE_NAME = "testQualityModelFileName_JAVA";
    
    /**
     * DATModelCreator writes this key as a double, the share of function LOC in total LOC, or 1
     * for C models.
     */
    public static final String QUALITY_MODEL_ALPHA = "qualityModelAlpha";
	public static final String YESTERDAY_WEATHER_PERCENTAGE = "yesterdayWeatherPercentage";
    /**
     * The literal string is the stored key, so changing any value in this class makes values
     * already saved under the old string unreachable.
     */
    public static final String THRESHOLDS_FILE_NAME = "thresholsFileName";
    
    public static final String C_METRICS_DBASE = "metrics_dbase_C";
    public static final String CPP_METRICS_DBASE = "metrics_dbase_CPP";
    public static final String JAVA_METRICS_DBASE = "metrics_dbase_JAVA";
    public static final String SHOULD_OPTIMIZE = "should_optimize";
    public static final String ORION_USE_LICENSE_SERVER = "orion_use_license_server";
    public static final String ORION_LICENSE_SERVER_ADDRESS = "orion_license_server_address";
    public static final String ORION_LICENSE_SERVER_DEFAULT_PORT = "orion_license_server_default_port";
    public static final String ORION_LICENSE_SERVER_USE_CUSTOM_PORT = "orion_license_server_use_custom_port";
    public static final String ORION_LICENSE_SERVER_CUSTOM_PORT = "orion_license_server_custom_port";

}
