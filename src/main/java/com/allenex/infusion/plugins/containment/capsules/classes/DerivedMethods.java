/*
 * Collects the internal operations of all derived types of the class's internal types, minus the
 * class's own internal operations. This makes it the counterpart, down the hierarchy, of the
 * base-methods builder.
 */
package com.allenex.infusion.plugins.containment.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Internal operations of all derived types that are not internal
 * operations of the class itself.
 */
public class DerivedMethods extends GroupBuilder {

	public DerivedMethods() {
		super("derived methods", "", "class");
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface aClass) {
		GroupEntity nestedPlusCurrent = aClass.getGroup("internal types");
		// Derived types reachable from several internal types would repeat their operations, so
		// distinct removes the repeats.
		GroupEntity internalOpsFrombaseClasses = nestedPlusCurrent.getGroup("all derived types").
		                                          getGroup("internal operations").distinct();
		GroupEntity internalOperations = aClass.getGroup("internal operations");
		// Operations already internal to the class are subtracted, and the result is deduplicated
		// once more.
		return internalOpsFrombaseClasses.exclude(internalOperations).distinct().getElements();
	}

}
