/*
 * Counts a module's global variables as the entries of its "regular variables" group that pass the
 * "is public" filter. It is the filtered counterpart of NOV, which counts the whole group.
 */
package com.allenex.infusion.plugins.properties.capsules.modules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class NOGV extends PropertyComputer
{
	private static final long serialVersionUID = 1402439287160270363L;

	public NOGV()
	{
		super("NOGV", "Number of Global Variables [module]", "module", "numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface aModule)
	{
		return new ResultEntity(aModule.getGroup("regular variables").applyFilter("is public").size());
	}

}
