/*
 * Computes the share of accessed data that is local, ALD divided by ATFD plus ALD, reading both as
 * numerical properties already available on the same entity.
 */
package com.allenex.infusion.plugins.properties.multi;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class LDA extends PropertyComputer
{
	public LDA()
	{
		super("LDA","Locality of Data Accesses [encapsulation, coupling]",(new String[] {"method","function","class", "module"}),"numerical");
	}

	/**
	 * @param  anEntity 		- entity to compute property for.
	 * @return ResultEntity		- result of property compute.
	 */
	public ResultEntity compute(AbstractEntityInterface anEntity) 
	{
		double result = 0;
		double atfd = anEntity.getNumericalPropertyAsDouble("ATFD");
		double ald = anEntity.getNumericalPropertyAsDouble("ALD");
		// Example: ALD 3 and ATFD 1 give 0.75. With no accesses at all the result is 1, which
		// treats an entity that touches no data as fully local and avoids dividing by zero.
		if ((atfd+ald)>0) result = ald/(atfd+ald);
		else              result = 1;
		return new ResultEntity(result);
	}
}
