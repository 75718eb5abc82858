/*
 * Collects the internal data of base model classes and interfaces that is not the class's own
 * internal data. It starts from the class's "internal types" group, takes the base classes and
 * base interfaces of those types, gathers their internal data, and subtracts the class's own
 * internal data.
 */
package com.allenex.infusion.plugins.containment.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Internal data of all base classes and interfaces that is not
 * internal data of the class itself.
 */
public class BaseDataHierarchySpecific extends GroupBuilder {

	public BaseDataHierarchySpecific() {
		super("base data hierarchy specific", "", "class");
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface aClass) {
		GroupEntity nestedPlusCurrent = aClass.getGroup("internal types");
		// The union can hold a base type more than once when several internal types share it, so
		// distinct removes the repeats.
		GroupEntity internalDataFrombaseClasses = nestedPlusCurrent.getGroup("all base model classes").
			union(nestedPlusCurrent.getGroup("all base model interfaces")).getGroup("internal data").distinct();
		GroupEntity internalData = aClass.getGroup("internal data");
		// The class's own internal data is removed here. Distinct runs again so the returned list
		// has no duplicates.
		return internalDataFrombaseClasses.exclude(internalData).distinct().getElements();
	}

}
