/*
 * Lists the model ancestors and model descendants of a class together, joining "all base model
 * classes" with "all derived model classes".
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class HierarchyCollaboratorClasses extends GroupBuilder
{
	private static final long serialVersionUID = 6772006298886490343L;

	
	public HierarchyCollaboratorClasses() {
		super("hierarchy collaborator classes", "", "class");
	}
	
	/**
	 * No distinct step follows the union, so whether a shared element appears twice depends on
	 * union alone.
	 */
	public ArrayList buildGroup(AbstractEntityInterface aClass) {
		return aClass.getGroup("all base model classes").union(aClass.getGroup("all derived model classes")).getElements();
	}
}
