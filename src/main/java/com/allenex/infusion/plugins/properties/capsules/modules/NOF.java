/*
 * Reports a module's number of functions as the size of its function group, which is the value AFW
 * reads under the name NOF as its divisor.
 */
package com.allenex.infusion.plugins.properties.capsules.modules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class NOF extends PropertyComputer
{
	private static final long serialVersionUID = 1402439287160270363L;

	public NOF()
	{
		super("NOF", "Number of Functions [module]", "module", "numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface aModule)
	{
		return new ResultEntity(aModule.getGroup("function group").size());
	}

}
