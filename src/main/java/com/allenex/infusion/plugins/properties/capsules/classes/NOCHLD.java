/*
 * Reports as NOCHLD the number of members in the class's "derived classes" group.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/** Number of direct descendants.
 */
public class NOCHLD
		extends PropertyComputer
{
	private static final long serialVersionUID = -1488580339937108186L;

    public NOCHLD()
	{
		super("NOCHLD", "Number Of Direct Descendants [inheritance]", "class", "numerical");
	}
	
	public ResultEntity compute(AbstractEntityInterface aClass)
	{
        // Only that group's own members are counted, without walking further down the hierarchy; a
        // class with no derived classes gives 0.
        return new ResultEntity(aClass.getGroup("derived classes").size());
    }
}
