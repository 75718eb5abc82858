/*
 * Lists the packages that the given package uses, read from a derived group built on the "fanout
 * capsules" result.
 */
package com.allenex.infusion.plugins.uses.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class FanoutPackages extends GroupBuilder {

	private static final long serialVersionUID = 5356485077841434756L;

	public FanoutPackages()
	{
		super("fanout packages", "External packages from which the current package uses functions and data", "package");
	}

	@SuppressWarnings("rawtypes")
	public ArrayList buildGroup(AbstractEntityInterface thePackageOrSubsystem) {
		// The group name begins with "fanout capsules", the name FanoutCapsules gives its own
		// group, so renaming either one breaks this lookup.
		return thePackageOrSubsystem.getGroup("fanout capsules >> belongsTo : package").getElements();
	}

}
