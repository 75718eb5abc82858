/*
 * Reports as NOVRM how many members of the class's "method group" pass the "is base overriding"
 * filter.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/** Number of Overriding Methods.
 */
public class NOVRM extends PropertyComputer
{
	private static final long serialVersionUID = 5976676532565256524L;
	
	public NOVRM()
	{
		super("NOVRM", "Number of Overriding Methods [inheritance]", "class", "numerical");
	}
	
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
        // The count holds only what that filter accepts, so a class whose methods pass none of it
        // yields 0.
        return new ResultEntity(
                anEntity.contains("method group").applyFilter("is base overriding").size());
    }
}
