/*
 * Mirrors HierarchyAccessedMethodsAndData in the other direction, producing one list without
 * repeats. It gathers the hierarchy methods that call the class's regular or creational methods,
 * the derived methods that override these or its accessor methods, and the hierarchy methods that
 * access the class's data.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class HierarchyMethodsAccessingMethodsAndData extends GroupBuilder
{
	private static final long serialVersionUID = -973479531807220909L;

	
	public HierarchyMethodsAccessingMethodsAndData() {
		super("hierarchy methods accessing methods and data", "", "class");
	}
	
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		GroupEntity classMethods = anEntity.getGroup("regular methods").union(anEntity.getGroup("creational methods"));
		// The data side joins regular attributes with accessor methods, so the lookup for
		// hierarchy methods that access data also runs on accessors.
		GroupEntity classData = anEntity.getGroup("regular attributes").union(anEntity.getGroup("accessor methods"));
		// Accessor methods are used again below, together with the class methods, for the lookup
		// of derived overriding methods.
		GroupEntity accessorMethods = anEntity.getGroup("accessor methods");
		return classMethods.getGroup("hierarchy caller methods").union(classMethods.union(accessorMethods).getGroup("all derived overriding methods")).union(classData.getGroup("hierarchy methods accessing data")).distinct().getElements();
	}
}
