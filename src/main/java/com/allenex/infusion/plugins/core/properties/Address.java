/*
 * Computes the address property as a string for entity kinds ranging from local variables up to
 * whole systems, by delegating to the metamodel's Address builder.
 */
package com.allenex.infusion.plugins.core.properties;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class Address extends PropertyComputer
{

	private static final long	serialVersionUID	= -7769573642980178453L;

	public Address()
	{
		super("address", "The address of the entity", new String[] { "local variable", "parameter", "annotation",
				"annotation instance", "method", "attribute", "function", "variable", "class", "module", "file",
				"package", "subsystem", "system" }, "string");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		// The fully qualified metamodel class is needed here because this class has the same
		// simple name, Address.
		return new ResultEntity(com.allenex.infusion.metamodel.Address.buildFor(anEntity));
	}
}
