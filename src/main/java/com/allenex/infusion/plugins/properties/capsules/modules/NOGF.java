/*
 * Counts a module's global functions as the members of its function group that pass the "is
 * public" filter, which is the same set ECGF starts from before it checks for outside callers.
 */
package com.allenex.infusion.plugins.properties.capsules.modules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class NOGF extends PropertyComputer
{
	private static final long serialVersionUID = 1402439287160270363L;

	public NOGF()
	{
		super("NOGF", "Number of Global Functions [module]", "module", "numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface aModule)
	{
		return new ResultEntity(aModule.getGroup("function group").applyFilter("is public").size());
	}

}
