/*
 * Takes the hierarchy methods and data that a class accesses, keeps those in proper containers,
 * maps each to the class it belongs to, and drops repeats.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class HSKHierarchyAccessedClassesAndInterfaces extends GroupBuilder
{
	private static final long serialVersionUID = 275149004600533237L;

	
	public HSKHierarchyAccessedClassesAndInterfaces() {
		super("hsk hierarchy accessed classes and interfaces", "", "class");
	}
	
	/**
	 * The source group name matches the one HierarchyAccessedMethodsAndData passes to its
	 * constructor, so the result depends on that builder.
	 */
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		return anEntity.getGroup("hierarchy accessed methods and data").applyFilter("is proper container").belongsTo("class").distinct().getElements();
	}
}
