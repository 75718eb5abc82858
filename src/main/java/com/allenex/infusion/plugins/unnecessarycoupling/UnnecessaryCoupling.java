/*
 * Flags a file as having Unnecessary Coupling when its "Unnecessary Coupling Group" of unused
 * included files holds more than Threshold.FEW entries.
 */
package com.allenex.infusion.plugins.unnecessarycoupling;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * File with unused includes
 *
 */
public class UnnecessaryCoupling extends FilteringRule
{

	private static final long serialVersionUID = -7624058227009734588L;

	public UnnecessaryCoupling()
	{
		super(new Descriptor(
				"Unnecessary Coupling", "Unnecessary Coupling", 
				"file"));
	}

	protected boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		GroupEntity unnecessaryCouplingGroup = anEntity.getGroup("Unnecessary Coupling Group");
		
		// The comparison is strict, so a group whose size equals the threshold does not flag the
		// file.
		if (unnecessaryCouplingGroup.size() > Threshold.FEW)
		{
			return true;
		}
		else return false;
		
	}

}
