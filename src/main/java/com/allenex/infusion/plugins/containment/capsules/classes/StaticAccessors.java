/*
 * Returns the class's accessor methods that satisfy "is static", giving the class-level
 * counterpart of the object accessors.
 */
package com.allenex.infusion.plugins.containment.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Static accessor methods of containing classes.
 */
public class StaticAccessors extends GroupBuilder {

	private static final long serialVersionUID = 6735611240408087855L;

	public StaticAccessors() {
		super("static accessors",
			  "all contained static accessors of a class (does not include inherited methods)",
			  "class");
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		// The static filter runs over the class's own "accessor methods" group, not over all of
		// its methods.
		return anEntity.getGroup("accessor methods").applyFilter("is static").getElements();
	}

}
