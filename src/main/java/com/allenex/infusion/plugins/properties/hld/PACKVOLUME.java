/*
 * Computes a volume figure for a package or subsystem from its top-level classes. Math.max raises
 * each class's NOM and NOA to at least 100 before they are added, and the "sum_PACKVOLUME" of the
 * subpackage group is then added on top.
 */
package com.allenex.infusion.plugins.properties.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class PACKVOLUME extends PropertyComputer
{

	public PACKVOLUME()
	{
		super("PACKVOLUME", "", new String[] { "package", "subsystem" }, "numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		GroupEntity subpackages = (GroupEntity) anEntity.getGroup("subpackage group");
		double result = 0;

		// Nested classes are filtered out. For example, a class with NOM 20 and NOA 150
		// contributes 100 + 150 = 250.
		for (AbstractEntityInterface crtClass : anEntity.getGroup("class group").applyFilter("not is nested").getElements())
		{
			double nom = Math.max(crtClass.getNumericalPropertyAsDouble("NOM"), 100);
			double noa = Math.max(crtClass.getNumericalPropertyAsDouble("NOA"), 100);
			result += nom + noa;
		}

		// A package with no subpackages returns its own total, and otherwise the subpackage
		// group's total is added. Both paths print the name and the value to standard output.
		if (subpackages.size() == 0)
		{
			System.out.println(anEntity.getName() + " " + result);
			return new ResultEntity(result);
		}
		double finalResult = anEntity.getGroup("subpackage group").getNumericalPropertyAsDouble("sum_PACKVOLUME") + result;
		System.out.println(anEntity.getName() + " " + finalResult);
		return new ResultEntity(finalResult);
	}

}
