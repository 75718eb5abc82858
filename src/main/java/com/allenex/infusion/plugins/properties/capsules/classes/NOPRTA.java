package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/** Number of Protected Attributes.
 */
public class NOPRTA extends PropertyComputer
{
	private static final long serialVersionUID = 2916574420350183619L;

	public NOPRTA()
	{
		super("NOPRTA", "Number of Protected Attributes [encapsulation]", "class", "numerical");
	}

	/**
	 * Only regular attributes are counted. A class with no protected ones gives 0, and the value
	 * is a count, not a ratio.
	 */
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		// The protected members of the same group NOPUBA counts the public ones of.
		return new ResultEntity(
				anEntity.getGroup("regular attributes").applyFilter("is protected").size());
	}
}
