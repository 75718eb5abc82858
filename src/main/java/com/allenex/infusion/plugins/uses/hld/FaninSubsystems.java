/*
 * Lists the subsystems that use the given subsystem, read from one derived group built on the
 * "fanin capsules" result.
 */
package com.allenex.infusion.plugins.uses.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class FaninSubsystems extends GroupBuilder {

	private static final long serialVersionUID = 2229364666546636920L;

	public FaninSubsystems()
	{
		super("fanin subsystems", "External subsystems from which the current subsystem is used", "subsystem");
	}

	@SuppressWarnings("rawtypes")
	public ArrayList buildGroup(AbstractEntityInterface thePackageOrSubsystem) {
		// The group name begins with "fanin capsules", the name FaninCapsules gives its own group,
		// so renaming either one breaks this lookup.
		return (thePackageOrSubsystem.getGroup("fanin capsules >> belongsTo: subsystem").getElements());
	}

}
