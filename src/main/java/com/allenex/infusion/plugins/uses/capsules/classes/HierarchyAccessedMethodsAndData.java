/*
 * Gathers what a class reaches inside its own hierarchy into one list without repeats. This covers
 * the hierarchy methods its regular and creational methods call, the hierarchy data they access,
 * and the base methods that these or its accessor methods override or implement.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class HierarchyAccessedMethodsAndData extends GroupBuilder
{
	private static final long serialVersionUID = -4426440104806392166L;

	
	public HierarchyAccessedMethodsAndData() {
		super("hierarchy accessed methods and data", "", "class");
	}
	
	/**
	 * Accessor methods join only the overridden-and-implemented lookup. Hierarchy calls and data
	 * accesses made by accessors are therefore not counted.
	 */
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		GroupEntity classMethods = anEntity.getGroup("regular methods").union(anEntity.getGroup("creational methods"));
		GroupEntity accessorMethods = anEntity.getGroup("accessor methods");
		return classMethods.getGroup("hierarchy methods called").union(classMethods.union(accessorMethods).getGroup("all base overridden and implemented methods")).union(classMethods.getGroup("hierarchy data accessed")).distinct().getElements();
	}
}
