/*
 * For a class, finds the containers of the outside data that its regular and creational methods
 * access, removes repeats and keeps those satisfying "is proper class".
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class ENSKExternalAccessedClasses extends GroupBuilder
{
	private static final long serialVersionUID = -7552874188165461761L;

	
	public ENSKExternalAccessedClasses() {
		super("ensk external accessed classes", "", "class");
	}
	
	/**
	 * The group path ends in ">> container", so several data items in one class can each yield
	 * that class. The distinct step collapses them to one entry before the class filter.
	 */
	public ArrayList buildGroup(AbstractEntityInterface aClass) {
		GroupEntity methodGroup = aClass.getGroup("regular methods").union(aClass.getGroup("creational methods"));
		return methodGroup.getGroup("external data accessed >> container").distinct().applyFilter("is proper class").getElements();
	}
}
