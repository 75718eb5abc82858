/*
 * Reports the scope that contains an entity as an entity-valued result, for the same kinds of
 * entity that the address property covers.
 */
package com.allenex.infusion.plugins.core.properties;

import com.allenex.memoria.core.Scopable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class Container extends PropertyComputer
{

	private static final long	serialVersionUID	= -4452681191165432288L;

	public Container()
	{
		super("container", "The scope of the entity",
				new String[] { "local variable", "parameter", "annotation", "annotation instance", "method",
						"attribute", "function", "variable", "class", "module", "file", "package", "subsystem",
						"system" }, "entity");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		// Every entity passed in must implement Scopable, or this cast throws ClassCastException.
		return new ResultEntity(((Scopable) anEntity).getScope());
	}
}
