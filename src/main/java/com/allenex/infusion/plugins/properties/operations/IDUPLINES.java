/*
 * Reports, for a method or function, the number of its lines duplicated inside its own capsule, as
 * counted by an InternalDuplicationDiscriminator built for that operation.
 */
package com.allenex.infusion.plugins.properties.operations;

import com.allenex.infusion.util.duplication.InternalDuplicationDiscriminator;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class IDUPLINES extends PropertyComputer
{
	private static final long serialVersionUID = -3801697841650379873L;
	public IDUPLINES()
	{
		super("IDUPLINES","Duplication Level Inside Capsule",(new String[] {"method","function"}),"numerical");
	}

	/**
	 * @param  anOperation 		- entity to compute property for.
	 * @return ResultEntity		- result of property compute.
	 */
	public ResultEntity compute(AbstractEntityInterface anOperation)
	{
		// A fresh discriminator is created on every compute call, and its line count is stored as
		// a double to form the numerical result.
		InternalDuplicationDiscriminator anIDD = new InternalDuplicationDiscriminator(anOperation);
		double iduplines = anIDD.getNumberOfDuplicatedLines();
		return new ResultEntity(iduplines);
	}
}
