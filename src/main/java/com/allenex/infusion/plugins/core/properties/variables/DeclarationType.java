/*
 * Exposes the declared type of attributes, variables, local variables and parameters as an
 * entity-valued property. The Name property reads it under "declaration type" to append a type
 * suffix.
 */
package com.allenex.infusion.plugins.core.properties.variables;

import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class DeclarationType extends PropertyComputer
{

	private static final long	serialVersionUID	= -3281013503993473277L;

	public DeclarationType()
	{
		super("declaration type", "Returns the type of the variable.", new String[] { "attribute", "variable",
				"local variable", "parameter" }, "entity");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		// Entities must be Variable instances, or this cast throws.
		return new ResultEntity(((Variable) anEntity).getType());
	}

}
