/*
 * Collects the outside methods that call the regular or creational methods of a class, removing
 * repeats and keeping only entries that satisfy "is method".
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class CPSKExternalMethodsAccessingMethods extends com.allenex.metameta.abstractions.plugins.groups.GroupBuilder
{
	private static final long serialVersionUID = 3288737388963548016L;

	
	public CPSKExternalMethodsAccessingMethods() {
		super("cpsk external methods accessing methods", "", "class");
	}
	
	/**
	 * Both method groups are merged before the caller lookup, so one query covers both. Repeats
	 * are removed before the filter runs, so a caller of several of these methods is listed once.
	 */
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		GroupEntity methodsGroup = anEntity.getGroup("regular methods").union(anEntity.getGroup("creational methods"));
		return methodsGroup.getGroup("external caller operations").distinct().applyFilter("is method").getElements();
	}
}
