package com.allenex.infusion.plugins.dataclass;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Data Class for classes
 */
public class DataClass extends FilteringRule {
	private static final long serialVersionUID = 1332626695793881828L;

	public DataClass() {
		super(new Descriptor("Data Class", "Class that exposes attributes in the class interface (directly or via accessor methods) and it defines almost no functionality", "class"));
	}

	@Override
	protected boolean applyFilterImpl(AbstractEntityInterface aClass) {
		// The class should be coupled enough for this rule to apply
		if (aClass.getNumericalPropertyAsDouble("CW") < Threshold.ONE_THIRD)
			return false;
		
		// The data exposed in the class interface (via accessor methods and public attributes)
		double totalNumberOfExposedData = aClass.getGroup("exposed data").size();
		
		// The class is quite uninteresting
		double weightedOperationCount = aClass.getNumericalPropertyAsDouble("WOC");
		// Few exposed data is enough when WOC stays under the high threshold; with many exposed
		// data WOC may reach up to the very high threshold.
		if (totalNumberOfExposedData > Threshold.FEW && weightedOperationCount < Threshold.getThreshold("WOC_HIGH"))
			return true;
		if (totalNumberOfExposedData > Threshold.MANY && weightedOperationCount < Threshold.getThreshold("WOC_VERYHIGH"))
			return true;
		return false;
	}
}
