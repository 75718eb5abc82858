/*
 * Counts a module's public functions that are called from at least one function outside the
 * module.
 */
package com.allenex.infusion.plugins.properties.capsules.modules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.util.ArrayList;

public class ECGF extends PropertyComputer
{
	private static final long serialVersionUID = 5216576999219750524L;

	public ECGF()
	{
		super("ECGF", "Number of global functions from a module that are called from other modules. [module]", "module",
				"numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface aModule)
	{
		GroupEntity allModuleFunctions = (GroupEntity) aModule.getGroup("function group");
		// Only functions that pass the "is public" filter are candidates.
		GroupEntity globalFunctions = allModuleFunctions.applyFilter("is public");

		GroupEntity interfaceFunctions = new GroupEntity(new ArrayList());

		for (AbstractEntityInterface aGlobalFunction : globalFunctions.getElements())
		{
			GroupEntity incomingCallers = (GroupEntity) aGlobalFunction.getGroup("incoming caller model functions");

			// Excluding the module's own functions from the callers leaves only external callers,
			// and any remainder makes the function count. For example, callers {f, g} with f in
			// the module leave {g}, so the function is added. Each function is added once, however
			// many external callers it has.
			if (incomingCallers.exclude(allModuleFunctions).size() > 0)
			{
				interfaceFunctions.add(aGlobalFunction);
			}
		}
		return new ResultEntity(interfaceFunctions.size());
	}

}
