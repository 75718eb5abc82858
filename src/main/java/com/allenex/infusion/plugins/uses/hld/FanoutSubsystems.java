/*
 * Lists the subsystems that the given subsystem uses, read from a derived group built on the
 * "fanout capsules" result.
 */
package com.allenex.infusion.plugins.uses.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class FanoutSubsystems extends GroupBuilder {

	private static final long serialVersionUID = 2229364666546636920L;

	public FanoutSubsystems()
	{
		super("fanout subsystems", "External subsystems from which the current subsystem uses functions and data", "subsystem");
	}

	@SuppressWarnings("rawtypes")
	public ArrayList buildGroup(AbstractEntityInterface thePackageOrSubsystem) {
		// The group name begins with "fanout capsules", the name FanoutCapsules gives its own
		// group, so renaming either one breaks this lookup.
		return (thePackageOrSubsystem.getGroup("fanout capsules >> belongsTo: subsystem").getElements());
	}

}
