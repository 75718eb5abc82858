/*
 * Reports the number of statements in a method or function, taken from the statement count that
 * the function's body provides.
 */
package com.allenex.infusion.plugins.core.properties.operations;

import com.allenex.memoria.core.Body;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.FunctionBody;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class NOS extends PropertyComputer
{

	private static final long	serialVersionUID	= 3165928418432309381L;

	public NOS()
	{
		super("NOS", "Number of Statements [size]", new String[] { "method", "function" }, "numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		// Non-Function entities get null, so callers must handle an absent result.
		if (!(anEntity instanceof Function))
		{
			return null;
		}

		Function aFunction = (Function) anEntity;

		FunctionBody body = aFunction.getBody();
		// An operation without a body reports 0.0 as a double; real counts come from Body's
		// statement getter.
		if (body == null)
		{
			return new ResultEntity(0.0);
		}

		return new ResultEntity(((Body) body).getNumberOfStatements());
	}
}
