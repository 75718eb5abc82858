package com.allenex.quality.visitors;

/**
 * A design flaw named by a quality model: the filter that detects it, the entity type it
 * applies to, its impact class and whether it judges test code. Two wrappers are equal when
 * filter name, entity type and test flag are equal, so a flaw listed at several places of a
 * model (or in several models) counts once; the impact class is not part of the identity.
 */
public class DesignFlawWrapper {

	/**
	 * filterName and appliesTo must not be null, since equals and hashCode call methods on them;
	 * the constructor does not check.
	 */
	private final String filterName;
	private final String appliesTo;
	private final int impactClass;
	private final boolean testDesignFlaw;

	public DesignFlawWrapper(String filterName, String appliesTo, int impactClass, boolean testDesignFlaw) {
		this.filterName = filterName;
		this.appliesTo = appliesTo;
		this.impactClass = impactClass;
		this.testDesignFlaw = testDesignFlaw;
	}

	/**
	 * The name of the filtering rule (and boolean property) that detects the flaw, e.g. "God Class".
	 */
	public String getFilterName() {
		return filterName;
	}

	/**
	 * The name of the entity type the flaw applies to, e.g. "class" or "method".
	 */
	public String getAppliesTo() {
		return appliesTo;
	}

	public int getImpactClass() {
		return impactClass;
	}

	public boolean isTestDesignFlaw() {
		return testDesignFlaw;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof DesignFlawWrapper))
			return false;
		DesignFlawWrapper other = (DesignFlawWrapper) obj;
		return filterName.equals(other.filterName) && appliesTo.equals(other.appliesTo)
				&& testDesignFlaw == other.testDesignFlaw;
	}

	@Override
	public int hashCode() {
		// Built from the same three fields as equals, so equal wrappers hash alike. A test flaw
		// hashes to (hash(filterName)*31 + hash(appliesTo))*31 + 1.
		return (filterName.hashCode() * 31 + appliesTo.hashCode()) * 31 + (testDesignFlaw ? 1 : 0);
	}

}
