package com.allenex.metameta.metamodel;

/**
 * The languages of the analyzed systems. The name is the value of "-lang" and of the "language"
 * attribute of the batch model builders; the metric description is the suffix of the
 * language-specific thresholds and properties ("LOC_VERYHIGH_C", "QualityIndexJAVA").
 */
public enum Languages {

	/**
	 * Both strings are matched against outside text ("-lang" values and threshold and property
	 * names), so renaming one breaks those lookups.
	 */
	TYPE_JAVA("java", "JAVA"),
	TYPE_C("c", "C"),
	TYPE_CPP("cpp", "CPP"),
	TYPE_RESULT("result", "RESULT");

	private final String name;

	private final String metricDescription;

	private Languages(String name, String metricDescription) {
		this.name = name;
		this.metricDescription = metricDescription;
	}

	public String getName() {
		return name;
	}

	public String getMetricDescription() {
		return metricDescription;
	}
}
