package com.allenex.infusion.util;

/**
 * Annotation carrying a single name for an analysis.
 */
public @interface AnalysisDescription {

	/**
	 * @return The name of the analysis.
	 */
	public abstract String name();

}
