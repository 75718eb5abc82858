/*
 * Computes a module's average function weight by dividing its WOC property by its NOF property,
 * and returns 0.0 for a module with no functions.
 */
package com.allenex.infusion.plugins.properties.capsules.modules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class AFW extends PropertyComputer
{
	private static final long serialVersionUID = -8320439268682004842L;

	public AFW()
	{
		super("AFW", "Average Function Weight [size, complexity]", "module", "numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface aModule)
	{
		double nrOfFunctions = aModule.getNumericalPropertyAsDouble("NOF");

		// Checking for zero first avoids a division by zero, which would give NaN or infinity. For
		// example, WOC 30 over NOF 6 gives 5.0.
		if (nrOfFunctions == 0)
		{
			return new ResultEntity(0.0);
		}
		else
		{
			double weightedOperationCount = aModule.getNumericalPropertyAsDouble("WOC");
			return new ResultEntity(weightedOperationCount / nrOfFunctions);
		}
	}

}
