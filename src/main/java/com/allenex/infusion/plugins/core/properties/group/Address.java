/*
 * Computes the address string of a group or cycle group through the metamodel's Address builder,
 * which is the same builder the entity-level address property uses.
 */
package com.allenex.infusion.plugins.core.properties.group;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class Address extends PropertyComputer
{

	private static final long	serialVersionUID	= -2353778729929785993L;

	public Address()
	{
		super("address", "The address of the cycle group", new String[] { "group", "cycle group" }, "string");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		// Entities that are not GroupEntity instances get null instead of a result.
		if (!(anEntity instanceof GroupEntity))
		{
			return null;
		}

		return new ResultEntity(com.allenex.infusion.metamodel.Address.buildFor(anEntity));
	}
}
