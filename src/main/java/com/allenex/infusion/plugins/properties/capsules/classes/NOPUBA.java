/*
 * Reports as NOPUBA how many of the class's "regular attributes" pass the "is public" filter.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/** Number of public attributes.
 */
public class NOPUBA extends PropertyComputer
{
	private static final long serialVersionUID = -2465811991031520237L;
	
	public NOPUBA()
	{
		super("NOPUBA", "Number Of Public Attributes [encapsulation]", "class", "numerical");
	}

	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
        // Only the "regular attributes" group is searched, so attributes outside it are not
        // counted; an empty result gives 0.
        return new ResultEntity(
                anEntity.getGroup("regular attributes").applyFilter("is public").size());
    }
}
