/*
 * Reads a properties file, whose path comes from the plugin preference store under
 * "thresholsFileName", and copies twelve CONST_-prefixed entries into public static strings when
 * the class is initialized. The field initializers must run before the static block, so the
 * declaration order of BUNDLE_NAME, properties and inStream matters.
 */
package com.allenex.infusion.plugins.filters;

import com.allenex.infusion.Activator;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Retrieves the threshold values from the properties file
 */

public class Messages {

	/**
	 * the name of the properties file where threshold values are specified
	 * 
	 */
	public static final String BUNDLE_NAME = Activator.getDefault()
			.getPreferenceStore().getString("thresholsFileName");

	private static Properties properties = new Properties();
	private static FileInputStream inStream = null;

	public static String NONE;

	public static String SHALLOW;

	public static String FEW;

	public static String DEEP;

	public static String MANY;

	public static String SMemCap;

	public static String ONE_QUARTER;

	public static String ONE_THIRD;

	public static String HALF;

	public static String TWO_THIRDS;

	public static String OUTLIER_FACTOR;

	public static String THREE_QUARTERS;

	static {
		try {

			if (inStream == null) {

				inStream = new FileInputStream(BUNDLE_NAME);

			}

			// If opening or reading fails, the error is only printed and initialization continues.
			properties.load(inStream);
		} catch (IOException e) {

			e.printStackTrace();

		}

		// getProperty returns null for any key missing from the file, so that field stays null.
		NONE = properties.getProperty("CONST_NONE");

		SHALLOW = properties.getProperty("CONST_SHALLOW");

		FEW = properties.getProperty("CONST_FEW");

		DEEP = properties.getProperty("CONST_DEEP");

		MANY = properties.getProperty("CONST_MANY");

		SMemCap = properties.getProperty("CONST_SMemCap");

		ONE_QUARTER = properties.getProperty("CONST_ONE_QUARTER");

		ONE_THIRD = properties.getProperty("CONST_ONE_THIRD");

		HALF = properties.getProperty("CONST_HALF");

		TWO_THIRDS = properties.getProperty("CONST_TWO_THIRDS");

		OUTLIER_FACTOR = properties.getProperty("CONST_OUTLIER_FACTOR");

		THREE_QUARTERS = properties.getProperty("CONST_THREE_QUARTERS");
	}

	private Messages() {

	}
}
