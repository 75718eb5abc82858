/*
 * Works the other way from HSKHierarchyAccessedClassesAndInterfaces: it starts from the hierarchy
 * methods that access this class's methods and data and ends with their distinct owning classes.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class HSKHierarchyAccessingClasses extends GroupBuilder
{
	private static final long serialVersionUID = 3769513740329753747L;

	
	public HSKHierarchyAccessingClasses() {
		super("hsk hierarchy accessing classes", "", "class");
	}
	
	/**
	 * The source group name matches the one registered by HierarchyMethodsAccessingMethodsAndData.
	 */
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		return anEntity.getGroup("hierarchy methods accessing methods and data").applyFilter("is proper container").belongsTo("class").distinct().getElements();
	}
}
