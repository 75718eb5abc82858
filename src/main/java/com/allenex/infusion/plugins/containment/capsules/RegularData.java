/*
 * Group builder for classes and modules that picks its data by capsule kind: regular variables for
 * a module, and for a class its regular attributes together with its accessor methods.
 */
package com.allenex.infusion.plugins.containment.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * For modules: regular variables. For classes: regular attributes and accessor methods.
 */
public class RegularData extends GroupBuilder {

	private static final long serialVersionUID = -7137757149383930771L;

	public RegularData() {
		super("regular data", "", new String[] {"class", "module"});
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface aCapsule) {
		// The "is module" condition picks the branch; every entity that fails it is treated as a
		// class.
		if(aCapsule.satisfiesCondition("is module"))
			return aCapsule.getGroup("regular variables").getElements();
		else
			return aCapsule.getGroup("regular attributes").union(aCapsule.getGroup("accessor methods")).getElements();
	}

}
