/*
 * Counts the variables a method or function accesses, as the size of its "accessed data" group.
 */
package com.allenex.infusion.plugins.properties.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class NOAV  extends PropertyComputer
{
	public NOAV()
	{
		super("NOAV","Number of Accessed Variables [coupling]",(new String[] {"method","function"}),"numerical");
	}

	/**
	 * @param  anOperation 		- entity to compute property for.
	 * @return ResultEntity		- result of property compute.
	 */
	public ResultEntity compute(AbstractEntityInterface anOperation)
	{
		// An operation with an empty "accessed data" group scores zero; unlike ALD and ATFD, no
		// split is made here between local and foreign data.
		return new ResultEntity(anOperation.getGroup("accessed data").size());
	}
}
