/*
 * Returns the class's accessor methods that satisfy "is object member", that is, only its own
 * accessors.
 */
package com.allenex.infusion.plugins.containment.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Object-related accessor methods of containing classes.
 */
public class ObjectAccessors  extends GroupBuilder {

	private static final long serialVersionUID = 6735611240408087855L;
	
	public ObjectAccessors() {
		super("object accessors",  
			  "all contained object accessors of a class (does not include inherited methods)", 
			  "class");
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		// The filter is applied to the class's "accessor methods" group and does not re-derive
		// which methods are accessors.
		return anEntity.getGroup("accessor methods").applyFilter("is object member").getElements();
	}
	
}
