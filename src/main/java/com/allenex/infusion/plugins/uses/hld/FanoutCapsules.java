/*
 * Finds the capsules a package, subsystem, class or module depends on. It gathers the containers
 * of operations its methods and functions call, the containers of data they access, and all base
 * model classes and interfaces. It then removes the entity itself or its own classes and modules.
 */
package com.allenex.infusion.plugins.uses.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class FanoutCapsules extends GroupBuilder {

	private static final long serialVersionUID = 3227558120987739351L;

	public FanoutCapsules()
	{
		super("fanout capsules", "", new String[] {"package", "subsystem", "class", "module"});
	}

	/**
	 * Public and static, so it can be called without a builder instance. It reads only the method
	 * and function groups, so data held in attributes or variables adds nothing here.
	 */
	public static GroupEntity distinctUsedCapsules(AbstractEntityInterface theEntity)
	{
		GroupEntity calledCapsules =          (theEntity.getGroup("method group").getGroup("external operations called >>container")).distinct();
		calledCapsules = calledCapsules.union(theEntity.getGroup("function group").getGroup("external operations called >> container")).distinct();
		GroupEntity accessedCapsules =        theEntity.getGroup("method group").getGroup("external data accessed >> container").distinct();
		accessedCapsules = accessedCapsules.union(theEntity.getGroup("function group").getGroup("external data accessed >> container")).distinct();
		// Ancestor classes and interfaces count as used capsules even if no call or data access
		// reaches them.
		GroupEntity modelAncestors =         theEntity.getGroup("all base model classes").union(theEntity.getGroup("all base model interfaces"));
		return (calledCapsules.union(accessedCapsules).union(modelAncestors)).distinct();
	}

	@SuppressWarnings("rawtypes")
	public ArrayList buildGroup(AbstractEntityInterface theEntity) {
		if (theEntity.hasEntityType("class") || theEntity.hasEntityType("module"))
		{
			// A class or module removes only itself, so another class in the same package still
			// counts as fanout.
			return distinctUsedCapsules(theEntity).exclude(theEntity).getElements();
		}
		else
		{
			// A package or subsystem removes its own classes and modules, so only dependencies
			// leaving it remain.
			GroupEntity internalCapsules = theEntity.getGroup("class group").union(theEntity.getGroup("module group"));
			return distinctUsedCapsules(theEntity).exclude(internalCapsules).getElements();
		}
	}

}
