/*
 * Reports as NOPUBM how many of the class's "regular methods" pass the "is public" filter.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/** Number of Public Methods.
 */
public class NOPUBM extends PropertyComputer
{
	private static final long serialVersionUID = -4376422569596845351L;
	
	public NOPUBM()
	{
		super("NOPUBM", "Number of Public Methods [encapsulation]", "class", "numerical");
	}
	
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
        // The source group is "regular methods", not the "method group" that NOPRTM filters, so
        // the two counts can draw on different sets of methods.
        return new ResultEntity(anEntity.getGroup("regular methods").applyFilter("is public").size());
    }
}
