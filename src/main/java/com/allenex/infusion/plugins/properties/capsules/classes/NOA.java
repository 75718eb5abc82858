package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/** Number of Attributes (the class's size).
 */
public class NOA extends PropertyComputer
{
	private static final long serialVersionUID = -8033368890915963524L;

    public NOA()
	{
		super("NOA", "Number of Attributes [size, complexity]", "class", "numerical");
	}
	
	/** The number of regular attributes in a class.
	 */
	public ResultEntity compute( AbstractEntityInterface anEntity )
	{
        // Only the "regular attributes" group is counted, so a class without regular attributes
        // yields 0.
        return new ResultEntity(anEntity.contains("regular attributes").size());
    }
}
