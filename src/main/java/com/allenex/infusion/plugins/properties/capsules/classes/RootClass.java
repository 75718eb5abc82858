/*
 * Yields an entity-valued property for a class that is not an interface. The result is the first
 * base in "all base model classes" that is not nested and satisfies "is new root class", or the
 * class itself when none does.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/** Root class.
 */
public class RootClass extends PropertyComputer
{
	private static final long serialVersionUID = 1149957570905004440L;
	
	public RootClass()
	{
		super("RootClass", "A root class from the hierarchy containing the given class",
				new String[] {"class"}, "entity");
	}
	
	public ResultEntity compute( AbstractEntityInterface anEntity )
	{
		if (anEntity.satisfiesCondition("is interface"))
		{
			// Interfaces get an empty ResultEntity here; RootInterface is the computer that walks
			// their hierarchy.
			return new ResultEntity();
		}
		for (AbstractEntityInterface aBaseClass :
			anEntity.getGroup("all base model classes").applyFilter("not is nested").getElements())
		{
			if (aBaseClass.satisfiesCondition("is new root class"))
			{
				return new ResultEntity(aBaseClass);
			}
		}
		// Reached when no base qualifies, including a class with no bases at all.
		return new ResultEntity(anEntity);
	}
}
