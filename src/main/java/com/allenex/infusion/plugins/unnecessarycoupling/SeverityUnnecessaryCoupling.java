/*
 * Gives each file a numerical severity: zero unless the file carries the Unnecessary Coupling
 * flag, otherwise the grade the shared SeverityMap returns under the UNNECESSARY_COUPLING key for
 * the number of unused includes.
 */
package com.allenex.infusion.plugins.unnecessarycoupling;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SeverityUnnecessaryCoupling extends PropertyComputer
{

	private static final long serialVersionUID = 515646968021326988L;

	public SeverityUnnecessaryCoupling()
	{
		super("Severity Unnecessary Coupling", 
				"Severity of Unnecessary Coupling [severity]", "file", 
				"numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		// Unflagged files get 0.0 without their group being read, so a file with a few unused
		// includes but below the filter threshold is never graded.
		if (!anEntity.getBooleanProperty("Unnecessary Coupling"))
			return new ResultEntity(0.0);
		
		// The grade depends on the number of unnecessary includes of the file
		return new ResultEntity(
				SeverityMap.getInstance().getGrade("UNNECESSARY_COUPLING", 
				anEntity.getGroup("Unnecessary Coupling Group").size()));
	}
	
}
