/*
 * Finds the individual entities that use a given entity, picking the rule by entity type. A
 * function or method returns its external callers, and a variable or attribute returns the
 * external operations that access it. For a class, module, package or subsystem, distinctIncoming
 * collects callers, accessors and derived model types from its members. containedEntities then
 * supplies the members to remove, along with the entity itself or its own classes and modules.
 */
package com.allenex.infusion.plugins.uses.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class FaninEntities extends GroupBuilder {

	private static final long serialVersionUID = -8111482736691379957L;

	public FaninEntities()
	{
		super("fanin entities", "", new String[] {"package", "subsystem", "module", "class", "function", "method", "variable", "attribute"});
	}

	@SuppressWarnings("rawtypes")
	public ArrayList buildGroup(AbstractEntityInterface theEntity) {
		if (theEntity.hasEntityType("function") || theEntity.hasEntityType("method"))
		{
			// Operations come back as they are, with no distinct() and no exclusion.
			return theEntity.getGroup("external caller operations").getElements(); 
		}
		else if (theEntity.hasEntityType("variable") || theEntity.hasEntityType("attribute"))
		{
			return theEntity.getGroup("external operations accessing data").getElements();
		}
		else if (theEntity.hasEntityType("class") || theEntity.hasEntityType("module"))
		{
			// A class or module drops its own methods, functions, variables and attributes and
			// itself, so only outside entities and derived types remain.
			return distinctIncoming(theEntity).exclude(containedEntities(theEntity).union(theEntity)).getElements();
		}
		else
		{
			// A package or subsystem also drops the classes and modules it holds, besides their
			// flattened members.
			GroupEntity internalCapsules = theEntity.getGroup("class group").union(theEntity.getGroup("module group"));
			return distinctIncoming(theEntity).exclude(containedEntities(theEntity).union(internalCapsules)).getElements();
		}
	}

	/**
	 * Unites the four member groups read on the entity. The builders above use it only to remove
	 * members from the incoming set.
	 */
	private GroupEntity containedEntities(AbstractEntityInterface theEntity) {
		return theEntity.getGroup("method group").union(theEntity.getGroup("function group")).union(theEntity.getGroup("variable group")).union(theEntity.getGroup("attribute group"));
	}

	/**
	 * Despite the variable names, the groups here hold the calling and accessing operations
	 * themselves and the derived types, not their containers.
	 */
	private GroupEntity distinctIncoming(AbstractEntityInterface theEntity) {
		GroupEntity incomingCallsCapsules =  (theEntity.getGroup("method group").getGroup("external caller operations")).distinct();
		incomingCallsCapsules = incomingCallsCapsules.union(theEntity.getGroup("function group").getGroup("external caller operations")).distinct();
		GroupEntity incomingaccessCapsules =  theEntity.getGroup("method group").getGroup("external operations accessing data").distinct();
		// Only attributes that pass "not is final" add their accessors. Operations that reach
		// final attributes are left out, unlike the attribute step in FaninCapsules.
		incomingaccessCapsules = incomingaccessCapsules.union(theEntity.getGroup("attribute group").applyFilter("not is final").getGroup("external operations accessing data")).distinct();
		incomingaccessCapsules = incomingaccessCapsules.union(theEntity.getGroup("variable group").getGroup("external operations accessing data")).distinct();
		// Derived model classes and interfaces join the result whether or not they call or access
		// any member.
		GroupEntity modelDescendants = theEntity.getGroup("all derived model classes").union(theEntity.getGroup("all derived model interfaces"));
		GroupEntity allDistinctIncomingCapsules = incomingCallsCapsules.union(incomingaccessCapsules).union(modelDescendants).distinct();
		return allDistinctIncomingCapsules;
	}

}
