/*
 * Rates the encapsulation of a class from its NOPUBM, NOPUBA and NOACCM properties.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * Class Weight.
 * 
 * CW = 1 - NOACCM / (NOPUBM + NOPUBA), or 0 when the class has no public
 * members.
 * 
 * @stereotype property 
 */
public class CW extends PropertyComputer {
	private static final long serialVersionUID = -4198064231294141754L;

	public CW() {
		super("CW",
					"Class Weight [encapsulation]",
					"class",
					"numerical" );
		}

	public ResultEntity compute( AbstractEntityInterface aClass ) {
		double nopubm = aClass.getNumericalPropertyAsDouble("NOPUBM");
		double nopuba = aClass.getNumericalPropertyAsDouble("NOPUBA");    
		double noaccm = aClass.getNumericalPropertyAsDouble("NOACCM");
		// The zero check avoids dividing by zero when there are no public members; 8 public
		// methods, 2 public attributes and 4 accessors give 1 - 4/10 = 0.6.
		double result = ( (nopubm+nopuba) != 0 ) ?
										1.0 - noaccm/(nopuba+nopubm) : 0.0;

		return new ResultEntity(result);
	}
}
