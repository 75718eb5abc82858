/*
 * Reports as NOACCM the number of elements in the class's "accessor methods" group, as a numerical
 * property.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/** Number of accessor methods.
 */
public class NOACCM extends PropertyComputer
{
	private static final long serialVersionUID = 1046435445760242425L;

    public NOACCM()
	{
		super("NOACCM", "Number Of Accessor Methods [encapsulation]", "class", "numerical");
	}
	
	public ResultEntity compute(AbstractEntityInterface aClass)
	{
        // The group size is widened to double before it is wrapped, and an empty group gives 0.
        double result = aClass.getGroup("accessor methods").size();
        return new ResultEntity(result);
    }
}
