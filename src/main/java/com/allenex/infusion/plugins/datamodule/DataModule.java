/*
 * Flags a module as a Data Module when its WOC is below the WOC_LOW_C threshold and its NOGV
 * reaches the NOGV_VERYHIGH_C threshold. Both limits are read from Threshold by key.
 */
package com.allenex.infusion.plugins.datamodule;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class DataModule extends FilteringRule {

	private static final long serialVersionUID = -4609073823144862609L;

	public DataModule() {
		super(new Descriptor("Data Module",
				"Module that exposes too much of its data and has a low complexity", "module"));
		}

	/**
	 * The WOC check runs first. A module at or above the low WOC limit is rejected whatever its
	 * NOGV is, so the result is true only when both conditions hold.
	 */
	protected boolean applyFilterImpl(AbstractEntityInterface aModule) {
		//reaches the low WOC threshold
		if(aModule.getNumericalPropertyAsDouble("WOC") >= Threshold.getThreshold("WOC_LOW_C"))
			return false;
		
		//reaches NOGV very high
		if(aModule.getNumericalPropertyAsDouble("NOGV") >= Threshold.getThreshold("NOGV_VERYHIGH_C"))
			return true;
		else
			return false;
	}
}
