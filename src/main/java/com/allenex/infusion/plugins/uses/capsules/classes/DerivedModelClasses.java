/*
 * Narrows the non-interface types derived from the current type to those that also satisfy "is
 * model".
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class DerivedModelClasses extends GroupBuilder {
	private static final long serialVersionUID = 8896581796956701695L;

	public DerivedModelClasses() {
		super("derived model classes", "model sub classes of the current type", "class");
	}

	/**
	 * The two filters are chained, so a derived type is returned only if it passes "not is
	 * interface" and then "is model".
	 */
	@Override
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		return anEntity.getGroup("derived types").applyFilter("not is interface").applyFilter("is model").getElements();
	}
}
