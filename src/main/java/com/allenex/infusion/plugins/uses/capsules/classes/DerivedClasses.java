/*
 * Lists the types derived from the current type that are not interfaces, for class entities.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class DerivedClasses extends GroupBuilder {
	private static final long serialVersionUID = 4706588962395687527L;

	public DerivedClasses() {
		super("derived classes", "sub classes of the current type", "class");
	}

	/**
	 * This reads the same "derived types" group as DerivedInterfaces but keeps the opposite side
	 * of the interface filter.
	 */
	@Override
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		return anEntity.getGroup("derived types").applyFilter("not is interface").getElements();
	}
}
