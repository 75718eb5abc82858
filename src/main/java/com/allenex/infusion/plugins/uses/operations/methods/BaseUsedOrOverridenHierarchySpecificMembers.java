/*
 * Builds, for a given method, the list of ancestor-class methods and attributes it calls, reads or
 * overrides, narrowed to those that pass the "is hierarchy specific" filter.
 */
package com.allenex.infusion.plugins.uses.operations.methods;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class BaseUsedOrOverridenHierarchySpecificMembers extends GroupBuilder {
	
	private static final long serialVersionUID = -4426440104806392166L;



	public BaseUsedOrOverridenHierarchySpecificMembers()
	{
		super("base used or overriden methods and data", "", "method");

	}
	
	/**
	 * @see com.allenex.metameta.abstractions.plugins.groups.GroupBuilder#buildGroup(com.allenex.metameta.abstractions.entities.AbstractEntityInterface)
	 */
	@Override
	public ArrayList buildGroup(AbstractEntityInterface aMethod)
	{
		 //Get base, i.e., ancestor classes, of the class of this member
		 GroupEntity baseClasses = aMethod.belongsTo("class").getGroup("base classes");
		
		 //Find hierarchy i.e., inherited,  members (attributes and methods) of base classes
		 GroupEntity hierarchySpecificMembers = baseClasses.getGroup("method group")
		 .union(baseClasses.getGroup("attribute group"))
		 .applyFilter("is hierarchy specific");

		 // Three usage groups are merged and then cut down to the hierarchy-specific base members.
		 // For example, a called base method that passes the filter stays, while a called base
		 // method that fails it is dropped. distinct removes repeats, such as a base method that
		 // is both called and overridden.
		 GroupEntity membersUsedFromBaseClasses = aMethod.getGroup("hierarchy methods called")
		 .union(aMethod.getGroup("hierarchy data accessed"))
		 .union(aMethod.getGroup("base overridden methods"))
		 .intersect(hierarchySpecificMembers)
		 .distinct();
		 
		 
		 return membersUsedFromBaseClasses.getElements();
			
	}

}
