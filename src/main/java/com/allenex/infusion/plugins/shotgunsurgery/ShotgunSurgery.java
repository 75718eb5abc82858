package com.allenex.infusion.plugins.shotgunsurgery;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Shotgun Surgery filter for Operations
 */
public class ShotgunSurgery extends FilteringRule {

	private static final long serialVersionUID = -2167692182277195252L;

	public ShotgunSurgery() {
		super(new Descriptor("Shotgun Surgery",
				"Operation that is invoked by many operations belonging to"
						+ " many different capsules", new String[] { "method",
						"function" }));
	}

	@Override
	protected boolean applyFilterImpl(AbstractEntityInterface anOperation) {
		// Is not constructor or destructor
		if (anOperation.satisfiesCondition("is constructor")
				|| anOperation.satisfiesCondition("is destructor")) {
			return false;
		}

		// Has a big size
		boolean isProcedural = anOperation.satisfiesCondition("is procedural");
		// Procedural functions are compared with LOC_NOF_HIGH, methods with LOC_NOM_HIGH.
		double LOC_NOM_HIGH = isProcedural ? Threshold
				.getThreshold("LOC_NOF_HIGH") : Threshold
				.getThreshold("LOC_NOM_HIGH");
		if (anOperation.getNumericalPropertyAsDouble("LOC") < LOC_NOM_HIGH) {
			return false;
		}

		// Has a big cyclomatic complexity
		if (anOperation.getNumericalPropertyAsDouble("CYCLO") < Threshold.MANY) {
			return false;
		}

		// Has at least SHALLOW nesting
		if (anOperation.getNumericalPropertyAsDouble("MAXNESTING") < Threshold.SHALLOW) {
			return false;
		}

		// Has the appropriate number of incoming calls
		if (!(anOperation.getNumericalPropertyAsDouble("ICIO") >= 2.0 * Threshold.SMemCap)) {
			return false;
		}

		// Has the appropriate ICDO value
		if (!(anOperation.getNumericalPropertyAsDouble("ICDO") >= Threshold.SMemCap)) {
			return false;
		}

		// Has the appropriate number of operations calls
		if (!(anOperation.getNumericalPropertyAsDouble("OCIO") >= Threshold.SMemCap)) {
			return false;
		}

		// Reached only when every check above passes; any failed check returns false at once.
		return true;
	}
}
