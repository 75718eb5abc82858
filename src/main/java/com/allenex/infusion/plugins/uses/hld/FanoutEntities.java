/*
 * Finds the individual entities a given entity uses. A method or function returns the external
 * operations it calls and the external data it accesses. A class, module, package or subsystem
 * gathers those from its methods and functions plus all base model types, then removes its own
 * members and either itself or its own classes and modules.
 */
package com.allenex.infusion.plugins.uses.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class FanoutEntities extends GroupBuilder {

	private static final long serialVersionUID = 4999931002716602652L;

	public FanoutEntities()
	{
		super("fanout entities", "", new String[] {"package", "subsystem", "class", "module", "method", "function"});
	}

	/**
	 * Unlike FanoutCapsules.distinctUsedCapsules, this keeps the called operations and accessed
	 * data themselves rather than their containers. distinct() runs after each merge step.
	 */
	public static GroupEntity distinctUsedEntities(AbstractEntityInterface theEntity)
	{
		GroupEntity calledCapsules =          (theEntity.getGroup("method group").getGroup("external operations called"));
		calledCapsules = calledCapsules.union(theEntity.getGroup("function group").getGroup("external operations called")).distinct();
		GroupEntity accessedCapsules =        theEntity.getGroup("method group").getGroup("external data accessed");
		accessedCapsules = accessedCapsules.union(theEntity.getGroup("function group").getGroup("external data accessed")).distinct();
		GroupEntity modelAncestors =         theEntity.getGroup("all base model classes").union(theEntity.getGroup("all base model interfaces"));
		return (calledCapsules.union(accessedCapsules).union(modelAncestors)).distinct();
	}

	@SuppressWarnings("rawtypes")
	public ArrayList buildGroup(AbstractEntityInterface theEntity) {
		// For a single operation the two groups are united directly, with no distinct() and no
		// exclusion step.
		if (theEntity.hasEntityType("method") || theEntity.hasEntityType("function"))
		{
			return (theEntity.getGroup("external operations called").union(theEntity.getGroup("external data accessed")).getElements());
		}
		else if (theEntity.hasEntityType("class") || theEntity.hasEntityType("module"))
		{
			// A class or module drops its own members and itself, leaving outside entities and
			// base types.
			return distinctUsedEntities(theEntity).exclude(containedEntities(theEntity).union(theEntity)).getElements();
		}
		else
		{
			// A package or subsystem also drops the classes and modules it holds.
			GroupEntity internalCapsules = theEntity.getGroup("class group").union(theEntity.getGroup("module group"));
			return distinctUsedEntities(theEntity).exclude(containedEntities(theEntity).union(internalCapsules)).getElements();
		}
	}

	/**
	 * Unites the method, function, variable and attribute groups of the entity, giving the set to
	 * exclude.
	 */
	private GroupEntity containedEntities(AbstractEntityInterface theEntity) {
		return theEntity.getGroup("method group").union(theEntity.getGroup("function group")).union(theEntity.getGroup("variable group")).union(theEntity.getGroup("attribute group"));
	}

}
