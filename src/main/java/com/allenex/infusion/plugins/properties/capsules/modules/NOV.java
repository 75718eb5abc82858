/*
 * Counts every entry in a module's "regular variables" group, public or not, while NOGV applies
 * the "is public" filter to this same group.
 */
package com.allenex.infusion.plugins.properties.capsules.modules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class NOV extends PropertyComputer
{
	private static final long serialVersionUID = 1402439287160270363L;

	public NOV()
	{
		super("NOV", "Number of Variables [module]", "module", "numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface aModule)
	{
		return new ResultEntity(aModule.getGroup("regular variables").size());
	}

}
