/*
 * Computes the numerical "Severity Encapsulation Breaker" property for methods and functions.
 * Operations without the boolean "Encapsulation Breaker" property score 0.0. Flagged ones get the
 * SeverityMap grade under "FRIEND_DATA" for the size of their encapsulation breaker group, so the
 * score rises with the number of private members used.
 */
package com.allenex.infusion.plugins.encapsulationbreaker;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SeverityEncapsulationBreaker extends PropertyComputer{
	private static final long serialVersionUID = -4965956913378946129L;

	public SeverityEncapsulationBreaker(){
		super(
				"Severity Encapsulation Breaker",
				"Severity of Encapsulation Breaker [severity]",
				new String [] {"method","function"},
				"numerical"
			);
	}
	
	
	public ResultEntity compute(AbstractEntityInterface anOperation){
		if(!anOperation.getBooleanProperty("Encapsulation Breaker"))
			return new ResultEntity(0.0);
		else
			return new ResultEntity(SeverityMap.getInstance().getGrade("FRIEND_DATA",anOperation.getGroup("encapsulation breaker group").size()));
	}

}
