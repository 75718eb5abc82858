/*
 * Extends HierarchyCollaboratorClasses with interfaces: it returns base model classes, base model
 * interfaces and every derived type that satisfies "is model".
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class HierarchyCollaboratorTypes extends GroupBuilder
{
	private static final long serialVersionUID = 6103284870905735076L;


	public HierarchyCollaboratorTypes() {
		super("hierarchy collaborator types", "", "class");
	}
	
	/**
	 * Derived types are not split by kind, only filtered by "is model", so both derived classes
	 * and derived interfaces are included.
	 */
	public ArrayList buildGroup(AbstractEntityInterface aClass) {
		return aClass.getGroup("all base model classes").union(aClass.getGroup("all base model interfaces")).union(aClass.getGroup("all derived types").applyFilter("is model")).getElements();
	}
}
