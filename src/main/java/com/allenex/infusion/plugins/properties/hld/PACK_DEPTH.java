/*
 * Gives a package's nesting depth as one less than the number of name segments, and chooses the
 * split pattern by whether the MetaModel instance is Java.
 */
package com.allenex.infusion.plugins.properties.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;
import com.allenex.metameta.metamodel.MetaModel;

public class PACK_DEPTH extends PropertyComputer
{

	public PACK_DEPTH()
	{
		super("PackageDepth", "Depth of a package", new String[] { "package", "subsystem" }, "numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface aPackage)
	{
		if (MetaModel.instance().isJava())
		{
			// For a Java name such as a.b.c, the split yields three parts, so the depth is 2, and
			// a single-segment name gives 0.
			return new ResultEntity(aPackage.getName().split("\\.").length - 1);
		}
		return new ResultEntity(aPackage.getName().split("\\/.").length - 1);
	}
}
