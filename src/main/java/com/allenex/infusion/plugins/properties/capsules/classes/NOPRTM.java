/*
 * Reports as NOPRTM how many members of the class's "method group" pass the "is protected" filter.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/** Number of Protected Methods.
 */
public class NOPRTM extends PropertyComputer
{
	private static final long serialVersionUID = -190161502067990865L;
	
	public NOPRTM()
	{
		super("NOPRTM", "Number of Protected Methods [encapsulation]", "class", "numerical");
	}
	
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
        // getGroup is used here, while NOAM and NOVRM reach the same group through contains. A
        // class with no protected methods yields 0.
        return new ResultEntity(
                anEntity.getGroup("method group").applyFilter("is protected").size());
    }
}
