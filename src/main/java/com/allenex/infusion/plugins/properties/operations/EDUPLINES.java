/*
 * Reports, for a method or function, the number of its lines duplicated with other classes, as
 * counted by an ExternalDuplicationDiscriminator built for that operation.
 */
package com.allenex.infusion.plugins.properties.operations;

import com.allenex.infusion.util.duplication.ExternalDuplicationDiscriminator;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class EDUPLINES extends PropertyComputer
{
	private static final long serialVersionUID = -7076661944710841076L;
	public EDUPLINES()
	{
		super("EDUPLINES","Duplication level with other classes",(new String[] {"method","function"}),"numerical");
	}

	/**
	 * @param  anOperation 		- entity to compute property for.
	 * @return ResultEntity		- result of property compute.
	 */
	public ResultEntity compute(AbstractEntityInterface anOperation)
	{
		// A fresh discriminator is created on every compute call, and its line count is stored as
		// a double to form the numerical result.
		ExternalDuplicationDiscriminator anEDD = new ExternalDuplicationDiscriminator(anOperation);
		double eduplines = anEDD.getNumberOfDuplicatedLines();
		return new ResultEntity(eduplines);
	}
}
