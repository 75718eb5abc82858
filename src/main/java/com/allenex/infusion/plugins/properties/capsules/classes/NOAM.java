/*
 * Reports as NOAM the number of entities in the class's "method group" that pass the "is abstract"
 * filter.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * Number of abstract methods.
 */
public class NOAM
		extends PropertyComputer
{
	private static final long serialVersionUID = -6105338636672038121L;

    public NOAM()
	{
		super("NOAM", "Number of Abstract Methods [inheritance]", "class", "numerical");
	}
	
	public ResultEntity compute( AbstractEntityInterface anEntity )
	{
        // The group is reached through contains rather than getGroup. Filtering happens before
        // counting, so a class with no abstract methods yields 0.
        return new ResultEntity(anEntity.contains("method group").applyFilter("is abstract").size());
    }
}
