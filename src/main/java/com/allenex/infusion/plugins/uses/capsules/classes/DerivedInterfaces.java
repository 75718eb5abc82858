/*
 * Lists the types derived from the current type that satisfy "is interface", for class entities.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class DerivedInterfaces extends GroupBuilder {
	private static final long serialVersionUID = 4706588962395687527L;

	public DerivedInterfaces() {
		super("derived interfaces", "derived interfaces of the current type", "class");
	}

	/**
	 * Together with DerivedClasses, this splits the "derived types" group by the interface
	 * condition: DerivedClasses keeps the "not is interface" side.
	 */
	@Override
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		return anEntity.getGroup("derived types").applyFilter("is interface").getElements();
	}
}
