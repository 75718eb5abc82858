/*
 * Returns the class's regular methods that satisfy "is static", giving the static counterpart of
 * the object methods.
 */
package com.allenex.infusion.plugins.containment.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Static member methods of containing classes.
 */
public class StaticMethods extends GroupBuilder {

	private static final long serialVersionUID = 6735611240408087855L;

	public StaticMethods() {
		super("static methods",  
			  "all contained static methods of a class (does not include inherited methods)", 
			  "class");
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		// Because it starts from "regular methods", static accessors and static creational methods
		// are already excluded.
		return anEntity.getGroup("regular methods").applyFilter("is static").getElements();
	}

}
