/*
 * Exposes an operation's return type as an entity-valued property of methods and functions. The
 * Name property reads it back under the key "return type" when it builds signatures.
 */
package com.allenex.infusion.plugins.core.properties.operations;

import com.allenex.memoria.core.Function;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class ReturnType extends PropertyComputer
{

	private static final long	serialVersionUID	= -3281013503993473277L;

	public ReturnType()
	{
		super("return type", "The return type of an operation", new String[] { "method", "function" }, "entity");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		// The entity must be a Function, or the cast fails.
		return new ResultEntity(((Function) anEntity).getReturnType());
	}
}
