/*
 * Combines code-smell severities into one score for a module. The four module-level severities are
 * added as they are. For each of six function-level smells, the severities are summed over the
 * module's functions, averaged over the functions that the matching filter selects, and added at a
 * quarter of their weight.
 */
package com.allenex.infusion.plugins.properties.capsules.modules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class CRIX extends PropertyComputer
{

	public CRIX()
	{
		super("CRIX", "", "module", "numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface measuredModule)
	{
		double crix = 0.0;
		// The function group is fetched once and reused, both for the per-function sums and for
		// the filters below.
		GroupEntity functions = measuredModule.contains("function group");

		double blobModuleSeverity = measuredModule.getNumericalPropertyAsDouble("Severity Blob Module");
		double godModuleSeverity = measuredModule.getNumericalPropertyAsDouble("Severity God Module");
		double dataModuleSeverity = measuredModule.getNumericalPropertyAsDouble("Severity Data Module");
		double schizophrenicModuleSeverity = measuredModule.getNumericalPropertyAsDouble("Severity Schizophrenic Module");
		// Module-level severities enter the score unweighted.
		crix += (blobModuleSeverity + dataModuleSeverity + schizophrenicModuleSeverity + godModuleSeverity);

		double featureEnvySum = 0.0;
		double blobOperationSum = 0.0;
		double intensiveCouplingSum = 0.0;
		double shotgunSurgerySum = 0.0;
		double dataClumpsSum = 0.0;
		double externalDuplicationSum = 0.0;

		// One pass over the functions gathers all six per-function severity sums.
		for (AbstractEntityInterface crtMethod : functions.getElements())
		{
			featureEnvySum += crtMethod.getNumericalPropertyAsDouble("Severity Feature Envy");
			blobOperationSum += crtMethod.getNumericalPropertyAsDouble("Severity Blob Operation");
			intensiveCouplingSum += crtMethod.getNumericalPropertyAsDouble("Severity Intensive Coupling");
			shotgunSurgerySum += crtMethod.getNumericalPropertyAsDouble("Severity Shotgun Surgery");
			dataClumpsSum += crtMethod.getNumericalPropertyAsDouble("Severity Data Clumps");
			externalDuplicationSum += crtMethod.getNumericalPropertyAsDouble("Severity Significant External Duplication");
		}

		// A smell contributes only when its sum is positive, so a module without that smell adds
		// nothing. For example, Feature Envy severities 3 and 5 on two functions that the filter
		// selects add (8 / 2) / 4 = 1.0.
		if (featureEnvySum > 0)
		{
			crix = crix + (featureEnvySum / functions.applyFilter("Feature Envy").size()) / 4;
		}
		// Each remaining smell uses the same averaging over its filtered functions and the same
		// quarter weight.
		if (blobOperationSum > 0)
		{
			crix = crix + (blobOperationSum / functions.applyFilter("Blob Operation").size()) / 4;
		}
		if (intensiveCouplingSum > 0)
		{
			crix = crix + (intensiveCouplingSum / functions.applyFilter("Intensive Coupling").size()) / 4;
		}
		if (shotgunSurgerySum > 0)
		{
			crix = crix + (shotgunSurgerySum / functions.applyFilter("Shotgun Surgery").size()) / 4;
		}
		if (dataClumpsSum > 0)
		{
			crix = crix + (dataClumpsSum / functions.applyFilter("Data Clumps").size()) / 4;
		}
		if (externalDuplicationSum > 0)
		{
			crix = crix + (externalDuplicationSum / functions.applyFilter("Significant External Duplication").size()) / 4;
		}

		return new ResultEntity(crix);
	}

}
