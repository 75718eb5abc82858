/*
 * Flags a method or function as Feature Envy when ATFD exceeds Threshold.MANY, CPFD is at most
 * Threshold.FEW and LDA is below Threshold.ONE_THIRD. The first failed test returns false.
 */
package com.allenex.infusion.plugins.featureenvy;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class FeatureEnvy extends FilteringRule {

	private static final long serialVersionUID = 5534060883869615373L;

	public FeatureEnvy() {

		super(new Descriptor(
				"Feature Envy",
				"Operation that uses data from few other capsules, while it is using only sparsely the data of its own capsule",
				new String[] { "method","function" }));

	}

	protected boolean applyFilterImpl(AbstractEntityInterface anOperation) {

		// Methods that contradict "is regular method" are rejected before any metric is read.
		// Functions skip this check.
		if (anOperation.hasEntityType("method")
				&& anOperation.contradictsCondition("is regular method"))
			return false;

		// The comparisons differ at the edges: an ATFD equal to MANY fails, while a CPFD equal to
		// FEW passes.
		if (!(anOperation.getNumericalPropertyAsDouble("ATFD") > Threshold.MANY))
			return false;
		
		if (!(anOperation.getNumericalPropertyAsDouble("CPFD") <= Threshold.FEW))
			return false;

		if (!(anOperation.getNumericalPropertyAsDouble("LDA") < Threshold.ONE_THIRD))
			return false;

		return true;

	}
}
