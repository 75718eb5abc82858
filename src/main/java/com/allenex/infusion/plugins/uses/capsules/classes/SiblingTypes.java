/*
 * Lists the entities that share a direct base with the given class or interface, by taking the
 * derived types of each of its base types and excluding the entity itself.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class SiblingTypes extends GroupBuilder
{

	public SiblingTypes()
	{
		super("sibling types", "", "class");
	}

	public ArrayList buildGroup(AbstractEntityInterface theEntity)
	{
		ArrayList<AbstractEntityInterface> siblings;

		// Interfaces are walked through interface groups and everything else through class groups.
		if (theEntity.satisfiesCondition("is interface"))
		{
			siblings = theEntity.getGroup("base model interfaces")
			.getGroup("derived model interfaces")
			.exclude(theEntity).getElements();
		}
		else
		{
			siblings = theEntity.getGroup("base model classes")
			.getGroup("derived model classes")
			.exclude(theEntity).getElements();
		}
		return siblings;
	}

}
