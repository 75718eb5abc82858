package com.allenex.infusion.plugins.properties.operations;

import com.allenex.infusion.util.duplication.SiblingDuplicationDiscriminator;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * Method property read by MissingTemplateMethod, which keeps only derived-class methods whose
 * value is above 0.
 */
public class HDUPLINES extends PropertyComputer
{
	private static final long serialVersionUID = 4471508260391532867L;
	public HDUPLINES()
	{
		super("HDUPLINES","Duplication level with classes of the same hierarchy",(new String[] {"method"}),"numerical");
	}

	/**
	 * @param  anOperation 		- entity to compute property for.
	 * @return ResultEntity		- result of property compute.
	 */
	public ResultEntity compute(AbstractEntityInterface anOperation)
	{
		// Counts the method's lines duplicated in other classes of its hierarchy, the counterpart
		// of IDUPLINES and EDUPLINES.
		SiblingDuplicationDiscriminator anSDD = new SiblingDuplicationDiscriminator(anOperation);
		// The count is whatever SiblingDuplicationDiscriminator reports for this operation. A new
		// discriminator is built on each compute.
		double hduplines = anSDD.getNumberOfDuplicatedLines();
		return new ResultEntity(hduplines);
	}
}
