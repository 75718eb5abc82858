/*
 * Reports the deepest nesting level inside a method or function, read from the function's body.
 */
package com.allenex.infusion.plugins.core.properties.operations;

import com.allenex.memoria.core.Body;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.FunctionBody;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class MAXNESTING extends PropertyComputer
{

	private static final long	serialVersionUID	= 5078045481713903524L;

	public MAXNESTING()
	{
		super("MAXNESTING", "MAXNESTING [size, complexity]", new String[] { "method", "function" }, "numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		// Entities that are not Function instances get null rather than a result.
		if (!(anEntity instanceof Function))
		{
			return null;
		}

		Function aFunction = (Function) anEntity;

		FunctionBody body = aFunction.getBody();
		// A missing body gives 0.0; otherwise the body is cast to Body, the type that exposes the
		// nesting level.
		if (body == null)
		{
			return new ResultEntity(0.0);
		}

		return new ResultEntity(((Body) body).getMaxNestingLevel());

	}
}
