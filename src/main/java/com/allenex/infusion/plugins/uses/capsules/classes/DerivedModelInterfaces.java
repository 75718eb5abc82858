/*
 * Narrows the interfaces derived from the current type to those that also satisfy "is model".
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class DerivedModelInterfaces extends GroupBuilder {
	private static final long serialVersionUID = 4706588962395687527L;

	public DerivedModelInterfaces() {
		super("derived model interfaces", "model sub interfaces of the current type", "class");
	}

	/**
	 * The filters are chained, so a derived type is returned only if it passes "is interface" and
	 * then "is model".
	 */
	@Override
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		return anEntity.getGroup("derived types").applyFilter("is interface").applyFilter("is model").getElements();
	}
}
