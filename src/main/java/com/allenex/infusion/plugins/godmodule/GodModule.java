/*
 * Flags a module as a God Module only when all three property checks pass, each one able to reject
 * early. WOC must be at least WOC_HIGH_C scaled by THREE_QUARTERS, TCC must be below ONE_THIRD,
 * and ATFD must be above MANY.
 */
package com.allenex.infusion.plugins.godmodule;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class GodModule extends FilteringRule {
    
	private static final long serialVersionUID = 4327143683276069243L;

	public GodModule() {

		super(new Descriptor("God Module", "Module that centralizes to much complexity, "
				+ "use directly variables from other modules (instead of services) and is non-cohesive", "module"));

	}

	@Override
	protected boolean applyFilterImpl(AbstractEntityInterface anEntity) {

		// Boundaries matter: a WOC equal to the scaled threshold passes, while a TCC equal to
		// ONE_THIRD or an ATFD equal to MANY rejects.
		if (anEntity.getNumericalPropertyAsDouble("WOC")<Threshold.getThreshold("WOC_HIGH_C")*Threshold.THREE_QUARTERS) {
			return false;
		}

		if (anEntity.getNumericalPropertyAsDouble("TCC")>=Threshold.ONE_THIRD) {
			return false;
		}
		
		if (anEntity.getNumericalPropertyAsDouble("ATFD")<=Threshold.MANY) {
			return false;
		}
		
		return true;
	}


}
