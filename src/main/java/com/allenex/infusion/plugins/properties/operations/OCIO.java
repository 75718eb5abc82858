package com.allenex.infusion.plugins.properties.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * Outgoing Coupling Intensity for an Operation (OCIO): "Number of operations
 * called by a given operation excluding itself."
 * 
 */
public class OCIO extends PropertyComputer {

	public OCIO() {
		super("OCIO", // Property Name
				"Outgoing Coupling Intensity for an Operation [coupling]",// Property Description
				// Entity Types it can be applied to
				new String[] { "method", "function" }, "numerical"
		// Result Type
		);
	}

	/**
	 * @param anOperation
	 *            - entity to compute property for.
	 * @return ResultEntity - result of property compute.
	 */
	public ResultEntity compute(AbstractEntityInterface anOperation) {
		// Operations counted under "internal operations called" are removed, so only the remaining
		// called operations count.
		return new ResultEntity(anOperation.getGroup("outgoing called model operations").
				exclude(anOperation.getGroup("internal operations called")).size());
	}
}
