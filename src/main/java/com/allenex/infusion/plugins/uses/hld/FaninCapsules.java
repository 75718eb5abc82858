/*
 * Finds the capsules that use a package, subsystem, class or module. It gathers the containers of
 * external callers of its methods and functions, and the containers of external operations
 * reaching its methods, attributes and variables. It adds all derived model classes and
 * interfaces, then removes the entity itself (for a class or module) or its own classes and
 * modules (for a package or subsystem).
 */
package com.allenex.infusion.plugins.uses.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class FaninCapsules extends GroupBuilder {

	private static final long serialVersionUID = -5081651110724693364L;

	public FaninCapsules()
	{
		super("fanin capsules", "", new String[] {"package", "subsystem", "class", "module"});
	}

	@SuppressWarnings("rawtypes")
	public ArrayList buildGroup(AbstractEntityInterface theEntity) {
		GroupEntity incomingCallsCapsules =  (theEntity.getGroup("method group").getGroup("external caller operations >> container"));
		incomingCallsCapsules = incomingCallsCapsules.union(theEntity.getGroup("function group").getGroup("external caller operations >> container")).distinct();
		// The accessing side reads the method group as well as the attribute and variable groups.
		// Each union is followed by distinct() so repeated containers collapse.
		GroupEntity incomingaccessCapsules =  (theEntity.getGroup("method group").getGroup("external operations accessing data >> container"));
		incomingaccessCapsules = incomingaccessCapsules.union(theEntity.getGroup("attribute group").getGroup("external operations accessing data >> container"));
		incomingaccessCapsules = incomingaccessCapsules.union(theEntity.getGroup("variable group").getGroup("external operations accessing data >> container")).distinct();
		// Subclasses and subinterfaces count as users, so they join the set without any
		// external-caller condition.
		GroupEntity modelDescendants = theEntity.getGroup("all derived model classes").union(theEntity.getGroup("all derived model interfaces"));
		GroupEntity allDistinctIncomingCapsules = incomingCallsCapsules.union(incomingaccessCapsules).union(modelDescendants).distinct();
		if (theEntity.hasEntityType("class") || theEntity.hasEntityType("module"))
		{
			return allDistinctIncomingCapsules.exclude(theEntity).getElements();
		}
		else
		{
			// For a package or subsystem, its own classes and modules are removed so internal use
			// does not count. Example: package P holds classes A and B, and B calls A. A is a
			// container of B's call but sits in P's class group, so it is dropped.
			GroupEntity internalCapsules = theEntity.getGroup("class group").union(theEntity.getGroup("module group"));
			return allDistinctIncomingCapsules.exclude(internalCapsules).getElements();
			
		}
	}

}
