/*
 * Computes a numerical "Severity Intensive Coupling" value for methods and functions. Operations
 * without the Intensive Coupling flag get 0. For flagged ones, the callee groups from
 * IntensiveCoupling are reduced to two counts over the containers above Threshold.SMemCap, each
 * count is mapped to a grade by SeverityMap, and a weighted average of the two grades is returned.
 */
package com.allenex.infusion.plugins.intensivecoupling;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.util.ArrayList;
import java.util.HashMap;

public class SeverityIntensiveCoupling extends PropertyComputer
{
	private static final long	serialVersionUID	= 1797071951392208742L;

	public SeverityIntensiveCoupling()
	{
		super("Severity Intensive Coupling", "Severity of Intensive Coupling [severity]", new String[] { "method", "function" }, "numerical");
	}

	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		// Depends on the boolean property set by the IntensiveCoupling filter. A non-flagged
		// entity scores 0.0 without any grouping work.
		if (!anEntity.getBooleanProperty("Intensive Coupling"))
			return new ResultEntity(0.0);
		
		HashMap<AbstractEntityInterface, ArrayList<AbstractEntityInterface>> distributionMap = 
								new IntensiveCoupling().calledOperationsGroupByContainer(anEntity);
		
		// Sums the callee counts over the relevant containers only; callees in containers at or
		// below the threshold add nothing.
		int relevantOCIO = 0; // number of calls to relevant containers	
		int relevantOCDO = 0; // number of relevant containers
		int ocio;
		for (AbstractEntityInterface aContainer : distributionMap.keySet())  
		{
			ocio = distributionMap.get(aContainer).size();
			// Uses the same strict comparison as the filter, so a flagged entity has at least one
			// relevant container here.
			if (ocio > Threshold.SMemCap)
			{
				relevantOCIO += ocio;
				relevantOCDO++;
			}	
		}
	
		// map them on a bigger scale
		int ocioGrade = SeverityMap.getInstance().getGrade("RELEV_OCIO", relevantOCIO);
		// Each count is mapped through its own scale in SeverityMap, keyed "RELEV_OCIO" and
		// "RELEV_OCDO".
		int ocdoGrade = SeverityMap.getInstance().getGrade("RELEV_OCDO", relevantOCDO);
		
		// The number of calls is weighted twice as heavily as the number of containers. The
		// division is on ints, so it truncates: grades 5 and 3 give 13/3 = 4.
		return new ResultEntity((2*ocioGrade + ocdoGrade)/3);
	}
}
