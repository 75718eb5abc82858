package com.allenex.infusion.plugins.properties.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * Dispersion Ratio (DR):
 * 
 * "Ratio between dispersed and intensive coupling".
 * 
 * @see OCDO Outgoing Coupling Dispersion for an Operation
 * @see OCIO Outgoing Coupling Intensity for an Operation
 * 
 */
public class DR extends PropertyComputer {

	private static final long serialVersionUID = 3744384403220437050L;

	public DR() {
		super("DR", // Property Name
				"Dispersion Ratio [coupling]",// Property Description
				// Entity Types it can be applied to
				(new String[] { "method", "function" }),  "numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anOperation){
		double depExt = anOperation.getNumericalPropertyAsDouble("OCDO");
		double depIntens = anOperation.getNumericalPropertyAsDouble("OCIO");
		// An operation with no outgoing calls scores 0 rather than dividing by zero.
		if ( depIntens == 0 ) {
			return new ResultEntity(0d);
		}
		// Dispersion over intensity, e.g. calls into 2 classes among 8 called operations give
		// 0.25.
		return new ResultEntity(depExt / depIntens);
	}
}
