package com.allenex.infusion.plugins.underutilizedinterface;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * UnderutilizedInterface.
 *
 */
public class UnderutilizedInterface extends FilteringRule {

	private static final long serialVersionUID = 620680982636724091L;

	/**
	 * Constructor.
	 */
	public UnderutilizedInterface() {
		super(
				new Descriptor(
						"Underutilized Interface",
						"An underutilized (module) interface is one that defines a significant amount of unused public operations.",
						"module"));
	}

	/**
	 * Usage ratio of interface, computed as ECGF / NOGF (0 if the module has no global functions).
	 *
	 * @param aModule
	 *            the module
	 * @return the double
	 */
	public static double interfaceUsageRatio(final AbstractEntityInterface aModule) {
		final double ecgf = aModule.getNumericalPropertyAsDouble("ECGF");
		final double nogf = aModule.getNumericalPropertyAsDouble("NOGF");
		// The nogf check avoids a division by zero. For example, ECGF 6 and NOGF 20 give 0.3.
		return nogf > 0 ? (ecgf / nogf) : 0;
	}

	/**
	 * Applies rule on given module. A module is an underutilized interface if it provides a large interface, at most
	 * half of which is used, according to the interface usage ratio.
	 *
	 * @param aModule
	 *            the module
	 * @return true if the rule applies
	 */
	@Override
	protected boolean applyFilterImpl(final AbstractEntityInterface aModule) {

		// The threshold rule is built again on every call, so a changed NOGF_NOMOD_HIGH_C value
		// takes effect at once.
		final FilteringRule highNOGF = new FilteringRule(
				"NOGF",
				">=",
				"module",
				Threshold.getThreshold("NOGF_NOMOD_HIGH_C"));

		if (highNOGF.applyFilter(aModule)) {

			// Checked only once the interface is large; the boundary at exactly half still flags
			// the module.
			if (interfaceUsageRatio(aModule) <= Threshold.HALF) {
				return true;
			}
		}
		return false;
	}
}
