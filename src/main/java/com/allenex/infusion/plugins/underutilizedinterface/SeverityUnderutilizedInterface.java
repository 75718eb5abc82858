/*
 * Grades the severity of Underutilized Interface for a module from its non-usage ratio, which is 1
 * minus UnderutilizedInterface.interfaceUsageRatio. Modules without the flag get 0.0.
 */
package com.allenex.infusion.plugins.underutilizedinterface;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * Severity computation for UnderutilizedInterface.
 */
public class SeverityUnderutilizedInterface extends PropertyComputer {

	private static final long serialVersionUID = -8407483422272977612L;

	/**
	 * Create instance of the severity computer.
	 */
	public SeverityUnderutilizedInterface() {
		super("Severity Underutilized Interface", "Severity of Underutilized Interface [severity]", "module", "numerical");
	}

	/**
	 * Compute ratio based severity.
	 *
	 * @param aModule
	 *            the module
	 * @return the result entity
	 */
	@Override
	public ResultEntity compute(final AbstractEntityInterface aModule) {
		if (!aModule.getBooleanProperty("Underutilized Interface")) {
			return new ResultEntity(0.0);
		}

		// Example: ECGF 3 and NOGF 12 give a usage ratio of 0.25, so INTERFACE_NONUSAGE_RATIO is
		// graded at 0.75. NOGF 0 makes the usage ratio 0, which grades as non-usage 1.0.
		return new ResultEntity(SeverityMap.getInstance().getGrade("INTERFACE_NONUSAGE_RATIO",
				(1.0 - UnderutilizedInterface.interfaceUsageRatio(aModule))));
	}

}
