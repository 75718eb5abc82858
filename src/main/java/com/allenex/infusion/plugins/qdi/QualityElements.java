/*
 * Lists the five design properties with their lookup names and definition texts, so callers can go
 * from a name string to its definition and display label.
 */
package com.allenex.infusion.plugins.qdi;

public enum QualityElements {
	SIZE_AND_COMPLEXITY("SizeAndComplexity",
			QDIUtil.SIZE_AND_COMPLEXITY_DEF),
	COUPLING("Coupling", QDIUtil.COUPLING_DEF), COHESION("Cohesion",
			QDIUtil.COHESION_DEF), HIERARCHIES("Hierarchies",
			QDIUtil.HIERARCHIES_DEF),
	ENCAPSULATION("Encapsulation", QDIUtil.ENCAPSULATION_DEF);

	private final String name;
	private final String definition;

	QualityElements(String name, String definition) {
		this.name = name;
		this.definition = definition;
	}

	/**
	 * Matches the internal name case-insensitively; an unknown name throws
	 * IllegalArgumentException rather than returning null.
	 */
	public static QualityElements getDesignPropertyForName(String dpName) {
		for (QualityElements aDp : values()) {
			if (aDp.name.equalsIgnoreCase(dpName)) {
				return aDp;
			}
		}

		throw new IllegalArgumentException("No design property named "
				+ dpName + " found.");
	}

	public String getDefinition() {
		return definition;
	}

	/**
	 * "SizeAndComplexity" becomes "Size & Complexity"; the other names are unchanged.
	 */
	public String getPrintableName() {
		return name.replace("And", " & ");
	}

	public String getName() {
		return name;
	}
}
