/*
 * Merges four relations of a class, each mapped to the class that owns the other end: data it
 * accesses, operations it calls, operations that call it, and operations that access its regular
 * data. Interfaces and repeats are then removed, so the result is the set of outside classes
 * linked to this one by calls or data access.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class ExternalCollaboratorClasses extends com.allenex.metameta.abstractions.plugins.groups.GroupBuilder
{
	private static final long serialVersionUID = 3332535807877072988L;

	
	public ExternalCollaboratorClasses() {
		super("external collaborator classes", "", "class");
	}
	
	/**
	 * Only the fourth relation goes through "regular data"; the other three are read directly from
	 * the class. The interface filter runs before distinct, so a class reached through several
	 * relations survives once.
	 */
	public ArrayList buildGroup(AbstractEntityInterface aClass) {
		GroupEntity eClassesDatAccessed = aClass.getGroup("external data accessed >> belongsTo: class");
		GroupEntity eClassesOpCalled = aClass.getGroup("external operations called >> belongsTo: class");
		GroupEntity eClassesCallerOps = aClass.getGroup("external caller operations >> belongsTo: class");
		GroupEntity eClassesAccessorOps = aClass.getGroup("regular data").getGroup("external operations accessing data >> belongsTo: class");
		return eClassesDatAccessed.union(eClassesCallerOps).union(eClassesOpCalled).union(eClassesAccessorOps).applyFilter("not is interface").distinct().getElements();
	}
}
