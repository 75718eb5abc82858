package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/** Percentage of Newly Added Services: the share of the public services of a class (its public
 * methods other than constructors) that do not override an inherited method, i.e. NAS over
 * those services; 0 for a class without public services.
 */
public class PNAS extends PropertyComputer
{
	private static final long serialVersionUID = -6002310870418416225L;

	public PNAS()
	{
		super("PNAS", "Percentage of Newly Added Services [inheritance]", "class", "numerical");
	}

	public ResultEntity compute(AbstractEntityInterface aClass)
	{
		// This is the same public, non-constructor set that newly added services narrows further.
		// If NAS counts that group, the ratio stays between 0 and 1. For example, 3 new services
		// out of 4 give 0.75.
		double services = aClass.getGroup("method group").applyFilter("is public")
				.applyFilter("not is constructor").size();
		if (services == 0)
			return new ResultEntity(0.0);
		return new ResultEntity(aClass.getNumericalPropertyAsDouble("NAS") / services);
	}
}
