package com.allenex.infusion.plugins.properties.operations;

import com.allenex.infusion.plugins.core.containment.operations.ParameterGroup;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * Property NOPAR (Number of Parameters): Counts the number of parameters
 * 
 */
public class NOPAR extends PropertyComputer {

	private static final long serialVersionUID = 2298578359971482976L;

	public NOPAR() {
		// Property Name
		super("NOPAR", // Property Description
		"Number of Parameters", // Entity Types it can be applied to
		new String[] { "method", "function" }, "numerical"
		// Result Type
		);
		// The count is the size of the parameter group, so no compute override is needed.
		basedOnGroup(new ParameterGroup());
	}

}
