/*
 * Counts the classes or modules whose operations call the measured entity, taken as the containers
 * of its incoming callers, with the entity's own class or module left out.
 */
package com.allenex.infusion.plugins.properties.multi;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class ICDO extends PropertyComputer
{
	public ICDO()
	{
		super("ICDO","Incoming Coupling Dispersion for an Operation [coupling]",(new String[] {"method","function","class", "module"}),"numerical");
	}

	/**
	 * @param  anEntity 		- entity to compute property for.
	 * @return ResultEntity		- result of property compute.
	 */
	public ResultEntity compute(AbstractEntityInterface anEntity) 
	{
		// A class or module is its own container, while a method or function uses its enclosing
		// one, so calls from inside the same class drop out; callers in classes A and B and in its
		// own class C leave only A and B.
		AbstractEntityInterface thisContainer = (anEntity.hasEntityType("class")||anEntity.hasEntityType("module"))?anEntity:anEntity.container();
		return new ResultEntity(anEntity.getGroup("incoming caller model operations >> container").
				exclude(thisContainer).size());
	}
}
