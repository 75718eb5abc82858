package com.allenex.infusion.plugins.godclass;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * FilteringRule that detects God Classes. A class is a God Class when:<br>
 * WOC (Weight Of a Class) >= "WOC_VERYHIGH"<br>
 * TCC (Tight Class Cohesion) < Threshold.ONE_THIRD<br>
 * ATFD (Access To Foreign Data) > Threshold.MANY<br>
 */

public class GodClass extends FilteringRule  {

	private static final long serialVersionUID = 8331882129256409239L;

	/**
	 * Registers the rule under the name "God Class" for class entities; detail and severity look
	 * it up by that name.
	 */
	public GodClass() {

		super(new Descriptor("God Class", "Class that centralizes too much complexity, "
				+ "uses directly attributes from other classes (instead of services) and is non-cohesive", "class"));

	}

	/**
	 * A class matches only when all three checks hold: high weight, low cohesion and many foreign
	 * data accesses.
	 */
	@Override
	protected boolean applyFilterImpl(AbstractEntityInterface aClass) {

		// The negated comparison also rejects NaN values, since any comparison with NaN is false.
		if (!(aClass.getNumericalPropertyAsDouble("WOC")>=Threshold.getThreshold("WOC_VERYHIGH"))) {
			return false;
		}

		if (!(aClass.getNumericalPropertyAsDouble("TCC")<Threshold.ONE_THIRD)) {
			return false;
		}
		
		if (!(aClass.getNumericalPropertyAsDouble("ATFD")>Threshold.MANY)) {
			return false;
		}
		
		return true;
	}
}
