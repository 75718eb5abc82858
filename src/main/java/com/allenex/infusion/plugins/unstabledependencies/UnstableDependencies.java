/*
 * Flags a subsystem or package as having Unstable Dependencies when UnstableDependenciesUtil finds
 * at least one same-kind dependency whose IF exceeds its own by more than 0.5.
 */
package com.allenex.infusion.plugins.unstabledependencies;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Subsystems or packages that violate the SDP
 * 
 *
 */
public class UnstableDependencies extends FilteringRule
{

	private static final long serialVersionUID = -4534071261486251354L;

	public UnstableDependencies()
	{
		super(new Descriptor(
				"Unstable Dependencies",
				new String[]{"subsystem", "package"}));
	}

	protected boolean applyFilterImpl(AbstractEntityInterface aPackageOrSubsystem)
	{
		// The util builds a fresh list on every call, so this check does not share state with the
		// detail page or the severity computation.
		if (UnstableDependenciesUtil.subsystemsBreakingSDP(aPackageOrSubsystem).size() > 0)
			return true;
		
		else return false;
	}

}
