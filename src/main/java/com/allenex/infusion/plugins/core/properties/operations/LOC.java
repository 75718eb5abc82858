/*
 * Counts the lines of a method or function by splitting its source code text on line breaks.
 */
package com.allenex.infusion.plugins.core.properties.operations;

import com.allenex.memoria.core.Function;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class LOC extends PropertyComputer
{

	private static final long	serialVersionUID	= 99495672020090273L;

	public LOC()
	{
		super("LOC", "Lines of Code [size, complexity]", new String[] { "method", "function" }, "numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		if (!(anEntity instanceof Function))
		{
			return null;
		}

		Function aFunction = (Function) anEntity;

		// Operations without a body count as 0.0, and their source text is never read.
		if (aFunction.getBody() == null)
		{
			return new ResultEntity(0.0);
		}

		String source = anEntity.getStringProperty("sourcecode");
		// Accepts CRLF, CR and LF breaks. Because split drops trailing empty strings, the text a,
		// break, b, break gives 2, while an empty source still gives 1.
		int result = source.split("\r\n|\r|\n").length;

		return new ResultEntity(result);
	}
}
