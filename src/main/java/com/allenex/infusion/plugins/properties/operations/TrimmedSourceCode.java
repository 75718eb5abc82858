package com.allenex.infusion.plugins.properties.operations;

import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Type;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * Property that retrieves the source code of the function, but trims out the code of local classes.
 * 
 */
public class TrimmedSourceCode extends PropertyComputer {

	private static final long serialVersionUID = -4167715090195040674L;

	public TrimmedSourceCode() {
		super("trimmed source code", // Property Name
				"trimmed source code of a function",// Property Description
				(new String[] { "method", "function" }), // Entity Types it can be applied to
				"string" // Result Type
		);
	}

	/**
	 * @param anEntity  - entity to compute property for.
	 * @return ResultEntity - result of property compute.
	 */
	public ResultEntity compute(AbstractEntityInterface anEntity) {
		if (!(anEntity instanceof Function))
			return new ResultEntity("Source code not available");
		Function aFunction = (Function) anEntity;
		// A function without a body, for example an abstract one, has no code to trim.
		if (aFunction==null || aFunction.getBody()==null)
			return new ResultEntity("Source code not available");
		// Builds on the "sourcecode" property, so SourceCode must be available for this entity.
		String sourceCode = aFunction.getStringProperty("sourcecode");
		for (Type aType:aFunction.getContainedTypes()) {
			// The exact text of each contained local class is removed from the function's source,
			// so only the function's own code remains.
			if (aType instanceof DataAbstraction) sourceCode = sourceCode.replace(aType.getStringProperty("sourcecode"), "");
		}
		return new ResultEntity(sourceCode);
	}
}
