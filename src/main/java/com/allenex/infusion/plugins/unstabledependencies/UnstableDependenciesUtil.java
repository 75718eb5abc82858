/*
 * Finds the same-kind containers an entity depends on that are markedly less stable, by comparing
 * each fan-out container's IF property with the entity's own IF.
 */
package com.allenex.infusion.plugins.unstabledependencies;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.FilterConstants;
import com.allenex.metameta.abstractions.plugins.GroupConstants;
import com.allenex.metameta.abstractions.plugins.PropertyConstants;

import java.util.ArrayList;

/**
 * Util class for the Unstable Dependencies design problem.
 *
 */
public class UnstableDependenciesUtil implements	GroupConstants, 
													FilterConstants, 
													PropertyConstants
{

	public static ArrayList<AbstractEntityInterface> subsystemsBreakingSDP(AbstractEntityInterface aPackageOrSubsystem)
	{
		ArrayList<AbstractEntityInterface> subsystemsBreakingSDP = 
			new ArrayList<AbstractEntityInterface>();
		
		// The group name is built from the entity's type name, so a package is compared with the
		// packages it depends on, and a subsystem with the subsystems it depends on.
		GroupEntity distinctFANOUTContainers = 
			aPackageOrSubsystem.getGroup("fanout capsules >> belongsTo: " 
					+ aPackageOrSubsystem.getEntityType().getName());

		double referenceIFValue = aPackageOrSubsystem.getNumericalPropertyAsDouble("IF");
		
		for (AbstractEntityInterface crtFANOUTSubsystem : distinctFANOUTContainers.getElements())
		{

			double crtIFValue = crtFANOUTSubsystem.getNumericalPropertyAsDouble("IF");
			
			// The 0.5 margin means a reference IF of 0.2 flags a dependency with IF 0.8 (0.2 <
			// 0.3), but not one with IF 0.7 (0.2 < 0.2 is false).
			if (referenceIFValue < crtIFValue - 0.5)
				
			{
				subsystemsBreakingSDP.add(crtFANOUTSubsystem);		
			}
		}
		
		return subsystemsBreakingSDP;
	}
}
