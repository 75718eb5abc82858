/*
 * Builds the incoming usage group by reusing a group the entity already holds. Methods and
 * functions get their callers, and attributes and variables get the operations that access them.
 */
package com.allenex.infusion.plugins.core.groups;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class IncomingUsage extends GroupBuilder
{

	private static final long	serialVersionUID	= -90698715834010475L;

	public IncomingUsage()
	{
		super("incoming usage", "", new String[] { "method", "function", "attribute", "variable" });
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface anEntity)
	{
		// Methods and functions return their callers; any other entity type falls through to the
		// accessing operations group.
		if (anEntity.getEntityType().equals("method") || anEntity.getEntityType().equals("function"))
		{
			return anEntity.getGroup("incoming caller model operations").getElements();
		}

		return anEntity.getGroup("incoming accessing model operations").getElements();
	}

}
