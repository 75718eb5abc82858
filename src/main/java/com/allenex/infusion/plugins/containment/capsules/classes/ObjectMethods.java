/*
 * Returns the class's regular methods that satisfy "is object member", leaving out accessors and
 * creational methods.
 */
package com.allenex.infusion.plugins.containment.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Object member methods of containing classes.
 */
public class ObjectMethods extends GroupBuilder {

	private static final long serialVersionUID = 6735611240408087855L;

	public ObjectMethods() {
		super("object methods",
			  "all contained object methods of a class (does not include inherited methods)",
			  "class");
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		// Relies on the "regular methods" group to have already removed accessors and creational
		// methods, and applies only the membership filter.
		return anEntity.getGroup("regular methods").
		                           applyFilter("is object member").getElements();
	}

}
