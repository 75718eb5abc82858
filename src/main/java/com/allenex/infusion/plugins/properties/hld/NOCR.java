/*
 * Counts the classes in a package or subsystem together with its subpackages, as the entity's own
 * NOC plus the "sum_NOCR" value of its subpackage group.
 */
package com.allenex.infusion.plugins.properties.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class NOCR extends PropertyComputer
{

	private static final long serialVersionUID = -366600067269836796L;

	public NOCR()
	{
		super("NOCR", "Number of Classes Recursive [size, complexity]", new String[] { "package", "subsystem" }, "numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		GroupEntity subpackages = (GroupEntity) anEntity.getGroup("subpackage group");
		double nrOfClasses = anEntity.getNumericalPropertyAsDouble("NOC");

		// A package with no subpackages returns just its NOC. For example, 4 own classes and a
		// subpackage group reporting a sum_NOCR of 10 give 14.
		if (subpackages.size() == 0)
		{
			return new ResultEntity(nrOfClasses);
		}
		return new ResultEntity(anEntity.getGroup("subpackage group").getNumericalPropertyAsDouble("sum_NOCR") + nrOfClasses);
	}

}
