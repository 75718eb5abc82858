/*
 * Holds public string constants used as keys. Each field is a compile-time constant, so the Java
 * compiler copies its value into every class that uses it. Changing a value therefore needs those
 * classes to be rebuilt too. Most values equal their field names, but several do not. Code that
 * matches keys must use these fields rather than spelling the names out.
 */
package com.allenex.infusion.util;

public class T {
	
	public final static String WOC_LOW = "WOC_LOW";
	public final static String WOC_HIGH = "WOC_HIGH";
	public final static String WOC_VERYHIGH = "WOC_VERYHIGH";
	public final static String NOPUBM_VERYHIGH = "NOPUBM_VERYHIGH";
	public final static String LOC_NOF_LOW_C = "LOC_NOF_LOW_C";
	public final static String LOC_NOF_AVG_C = "LOC_NOF_AVG_C";
	public final static String LOC_NOF_HIGH_C = "LOC_NOF_HIGH_C";
	public final static String NOC_NOP_LOW = "NOC_NOP_LOW";
	public final static String NOC_NOP_HIGH = "NOC_NOP_HIGH";
	/**
	 * These two values end in "_C" although the field names do not.
	 */
	public final static String NOMOD_NOP_LOW = "NOMOD_NOP_LOW_C";
	public final static String NOMOD_NOP_HIGH = "NOMOD_NOP_HIGH_C";

	/**
	 * In this group and the next, each value matches its field name.
	 */
	public final static String OCIO_NOM_LOW = "OCIO_NOM_LOW";
	public final static String OCIO_NOM_AVG = "OCIO_NOM_AVG";
	public final static String OCIO_NOM_HIGH = "OCIO_NOM_HIGH";
	public final static String OCIO_NOF_LOW_C = "OCIO_NOF_LOW_C";
	public final static String OCIO_NOF_AVG_C = "OCIO_NOF_AVG_C";
	public final static String OCIO_NOF_HIGH_C = "OCIO_NOF_HIGH_C";

	public final static String ICIO_NOM_LOW = "ICIO_NOM_LOW";
	public final static String ICIO_NOM_AVG = "ICIO_NOM_AVG";
	public final static String ICIO_NOM_HIGH = "ICIO_NOM_HIGH";
	public final static String ICIO_NOF_LOW_C = "ICIO_NOF_LOW_C";
	public final static String ICIO_NOF_AVG_C = "ICIO_NOF_AVG_C";
	public final static String ICIO_NOF_HIGH_C = "ICIO_NOF_HIGH_C";

	/**
	 * LOC_HIGH_C stores "LOC_NOF_HIGH" with no "_C" suffix. LOC_HIGH, LOC_AVG and LOC_LOW store
	 * keys that contain "NOM".
	 */
	public final static String LOC_VERYHIGH_C = "LOC_VERYHIGH_C";
	public final static String LOC_HIGH_C = "LOC_NOF_HIGH";
	public final static String LOC_VERYHIGH = "LOC_VERYHIGH";
	public final static String LOC_HIGH = "LOC_NOM_HIGH";
	public final static String LOC_AVG = "LOC_NOM_AVG";
	public final static String LOC_LOW = "LOC_NOM_LOW";

	public final static String TCC_NOC_LOW = "TCC_NOC_LOW";
	public final static String TCC_NOC_AVG = "TCC_NOC_AVG";
	/**
	 * These two values end in "_C" although the field names do not.
	 */
	public final static String TCC_NOMOD_LOW = "TCC_NOMOD_LOW_C";
	public final static String TCC_NOMOD_AVG = "TCC_NOMOD_AVG_C";

	public final static String NOGF_NOMOD_HIGH_C = "NOGF_NOMOD_HIGH_C";
	public final static String NOGF_NOMOD_LOW_C = "NOGF_NOMOD_LOW_C";
	public final static String NOGF_NOMOD_AVG_C = "NOGF_NOMOD_AVG_C";
	public final static String NOF_NOMOD_HIGH_C = "NOF_NOMOD_HIGH_C";
	public final static String NOF_NOMOD_LOW_C = "NOF_NOMOD_LOW_C";
	public final static String NOF_NOMOD_AVG_C = "NOF_NOMOD_AVG_C";
	public final static String NOM_NOC_HIGH = "NOM_NOC_HIGH";
	public final static String NOAV_NOF_HIGH_C = "NOAV_NOF_HIGH_C";
	public final static String NOAV_NOM_HIGH = "NOAV_NOM_HIGH";

	public final static String CYCLO_NOF_AVG_C = "CYCLO_NOF_AVG_C";
	public final static String CYCLO_NOF_LOW_C = "CYCLO_NOF_LOW_C";
	public final static String CYCLO_NOF_HIGH_C = "CYCLO_NOF_HIGH_C";
	public final static String CYCLO_NOM_AVG = "CYCLO_NOM_AVG";
	public final static String CYCLO_NOM_LOW = "CYCLO_NOM_LOW";
	public final static String CYCLO_NOM_HIGH = "CYCLO_NOM_HIGH";
	/**
	 * NOPAR_AVG and NOPAR_AVG_C are separate keys with different values.
	 */
	public final static String NOPAR_AVG = "NOPAR_AVG";
	public final static String NOPAR_AVG_C = "NOPAR_AVG_C";
	public final static String LOC_CLASS_VERYHIGH = "LOC_CLASS_VERYHIGH";
	public final static String LOC_MODULE_VERYHIGH_C = "LOC_MODULE_VERYHIGH_C";

	public final static String AMW_AVG = "AMW_AVG";
	public final static String WOC_AVG = "WOC_AVG";
	
	public final static String NOM_NOC_LOW = "NOM_NOC_LOW";
	public final static String NOM_NOC_AVG = "NOM_NOC_AVG";
	
	
	/**
	 * These "_C" keys are distinct strings from WOC_LOW, WOC_HIGH and WOC_VERYHIGH above.
	 */
	public final static String WOC_LOW_C = "WOC_LOW_C";
	public final static String WOC_HIGH_C = "WOC_HIGH_C";
	public final static String WOC_VERYHIGH_C = "WOC_VERYHIGH_C";
	public final static String NOGV_VERYHIGH_C = "NOGV_VERYHIGH_C";
	/**
	 * The value ends in "_C" although the field name does not.
	 */
	public final static String NOGF_VERYHIGH = "NOGF_VERYHIGH_C";

	
}
