package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/** Specialisation index: the degree to which the subclass violates the
 * inheritance hierarchy.
 */
public class SPIDX
		extends PropertyComputer
{
	private static final long serialVersionUID = -2817135609980369337L;

    public SPIDX()
	{
		super("SPIDX", "Specialization Index [inheritance]", "class", "numerical");
	}
	
	/** Computed as (number of overridden base methods * DIT) / NOM,
	 * or 0 when the class has no methods.
	 */
	public ResultEntity compute(AbstractEntityInterface measuredClass)
	{
		// norm is the number of base methods overridden by the class's regular methods.
		double norm = measuredClass.getGroup("regular methods").
				getGroup("base overridden methods").size();
        double dit = measuredClass.getNumericalPropertyAsDouble("DIT");
        double nom = measuredClass.getNumericalPropertyAsDouble("NOM");
		// A class whose NOM is 0 yields 0 instead of dividing by zero.
		if (nom == 0)
		{
			return new ResultEntity(0d);
		}
		// For example, 3 overridden methods at DIT 2 in a class with NOM 12 give 3 * 2 / 12 = 0.5.
		return new ResultEntity( (norm * dit) / nom);
	}
}
