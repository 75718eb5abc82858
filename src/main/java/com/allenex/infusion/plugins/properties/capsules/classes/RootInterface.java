/*
 * Finds the root of an interface's hierarchy by stepping repeatedly to the first element of the
 * current entity's "base model interfaces" group until that group is empty.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**Root Interface.
 */
public class RootInterface extends PropertyComputer
{
	private static final long serialVersionUID = 4488268861834311068L;
	
	public RootInterface()
	{
		super("RootInterface", "A root interface from the hierarchy containing the given interface",
				new String[] {"class"}, "entity");
	}
	
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		if (anEntity.contradictsCondition("is interface"))
		{
			// Anything that contradicts "is interface" gets an empty ResultEntity.
			return new ResultEntity();
		}
		// The loop reassigns anEntity, so each pass reads the bases of the interface just reached.
		// Where there are several bases, only the first is followed, and an interface with no
		// bases returns itself.
		for (GroupEntity baseInterfaces = anEntity.getGroup("base model interfaces");
				baseInterfaces.size() > 0; baseInterfaces = anEntity.getGroup("base model interfaces"))
		{
			anEntity = baseInterfaces.getElementAt(0);
		}
		return new ResultEntity(anEntity);
	}
}
