/*
 * Reports the cyclomatic number of a method or function by reading it from the function's body.
 */
package com.allenex.infusion.plugins.core.properties.operations;

import com.allenex.memoria.core.Body;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.FunctionBody;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class CYCLO extends PropertyComputer
{

	private static final long	serialVersionUID	= -4201154604549418956L;

	public CYCLO()
	{
		super("CYCLO", "McCabe's Cyclomatic Number [size, complexity]", new String[] { "method", "function" },
				"numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		// The cast assumes a Function; there is no instanceof guard here, so any other entity
		// throws ClassCastException.
		Function aFunction = (Function) anEntity;

		FunctionBody body = aFunction.getBody();
		// An operation with no body scores 0.0 instead of failing.
		if (body == null)
		{
			return new ResultEntity(0.0);
		}

		return new ResultEntity(((Body) body).getCyclomaticNumber());
	}
}
