/*
 * Counts, for a method, function, class or module, the capsules that hold the external data it
 * accesses, by taking the containers of its "external data accessed" group.
 */
package com.allenex.infusion.plugins.properties.multi;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class CPFD extends PropertyComputer {
	public CPFD()
	{
		super("CPFD","Capsules Providing Foreign Data [encapsulation]",(new String[] {"method","function","class", "module"}),"numerical");
	}

	/**
	 * @param  anEntity 		- entity to compute property for.
	 * @return ResultEntity		- result of property compute.
	 */
	public ResultEntity compute(AbstractEntityInterface anEntity) 
	{
		// The ">> container" suffix maps each accessed item to its container before counting, and
		// an entity that accesses no external data scores zero.
		return new ResultEntity(anEntity.getGroup("external data accessed >> container").size());
	}
}
