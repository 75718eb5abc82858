package com.allenex.infusion.plugins.properties.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * Property that computes the number of lines of the comments of a function
 * 
 */
public class LOCOMM extends PropertyComputer {

	private static final long serialVersionUID = 1730307166873072537L;
	
	public LOCOMM() {
		super("LOCOMM", // Property Name
				"Lines of Comments [size, complexity]",// Property Description
				new String[] {"method", "function" }, // Entity Types it can be
														// applied to
				"numerical" // Result Type
		);
	}

	/**
	 * @param anEntity
	 *            - entity to compute property for.
	 * @return ResultEntity - result of property compute.
	 */
	public ResultEntity compute(AbstractEntityInterface anEntity) {
		String comments = anEntity.getStringProperty("comments");
		// An empty string would split into one element, so it is checked first to return 0 lines.
		if (comments.isEmpty()) return new ResultEntity(0);
		// Splits on CRLF, CR or LF, so line endings from any platform count one line each;
		// trailing empty lines are dropped by split.
		return new ResultEntity(comments.split("\r\n|\r|\n").length);
	}
}
