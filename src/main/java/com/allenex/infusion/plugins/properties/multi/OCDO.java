/*
 * Counts the classes or modules whose operations the measured entity calls, taken as the
 * containers of its outgoing callees, with the entity's own class or module left out.
 */
package com.allenex.infusion.plugins.properties.multi;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class OCDO  extends PropertyComputer
{
	public OCDO()
	{
		super("OCDO","Outgoing Coupling Dispersion for an Operation [coupling]",(new String[] {"method","function","class", "module"}),"numerical");
	}

	/**
	 * @param  anEntity 		- entity to compute property for.
	 * @return ResultEntity		- result of property compute.
	 */
	public ResultEntity compute(AbstractEntityInterface anEntity) 
	{
		// A class or module is its own container, while a method or function uses its enclosing
		// one, so calls into the same class drop out; calls into classes A and B and its own class
		// C leave only A and B.
		AbstractEntityInterface thisContainer = (anEntity.hasEntityType("class")||anEntity.hasEntityType("module"))?anEntity:anEntity.container();
		return new ResultEntity(anEntity.getGroup("outgoing called model operations>> container").
				exclude(thisContainer).size());
	}
}
