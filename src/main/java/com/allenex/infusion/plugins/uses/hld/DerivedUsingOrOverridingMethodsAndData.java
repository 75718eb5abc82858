/*
 * Collects, for a method or attribute, the hierarchy methods that call it or access it. For a
 * method it also adds the derived methods that override it. The distinct list of elements is
 * returned.
 */
package com.allenex.infusion.plugins.uses.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class DerivedUsingOrOverridingMethodsAndData extends GroupBuilder {

	private static final long serialVersionUID = -4426440104806392166L;

	public DerivedUsingOrOverridingMethodsAndData()
	{
		super("all derived using or overriding methods and data", "", new String[] {"method", "attribute"});
	}

	@SuppressWarnings("rawtypes")
	public ArrayList buildGroup(AbstractEntityInterface theMember) {
		GroupEntity usersAndOverriders = (theMember.getGroup("hierarchy caller methods").union(theMember.getGroup("hierarchy methods accessing data")));
		// Only methods take the overriding group, so an attribute's result is just callers plus
		// accessors.
		if (theMember.hasEntityType("method"))
		{
			usersAndOverriders = usersAndOverriders.union(theMember.getGroup("derived overriding methods"));
		}
		// distinct() is called once, after every union, so an element reached through more than
		// one group appears once.
		return usersAndOverriders.distinct().getElements();
	}

}
