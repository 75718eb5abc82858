package com.allenex.infusion.plugins.properties.operations;

import com.allenex.infusion.util.ModelUtil;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Location;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * Property that retrieves the source code of the function
 * 
 */
public class SourceCode extends PropertyComputer {

	private static final long serialVersionUID = -4167715090195040674L;

	public SourceCode() {
		super("sourcecode", // Property Name
				"source code of a function",// Property Description
				(new String[] { "method", "function" }), // Entity Types it can be applied to
				"string" // Result Type
		);
	}

	/**
	 * @param anEntity  - entity to compute property for.
	 * @return ResultEntity - result of property compute.
	 */
	public ResultEntity compute(AbstractEntityInterface anEntity) {
		// Only Function entities have a location to read, so others get a placeholder message.
		if (!(anEntity instanceof Function))
			return new ResultEntity("Source code not available");
		Function aFunction = (Function) anEntity;
		Location location = aFunction.getLocation();
		int endChar = location.getEndChar();
		int startChar = location.getStartChar();
		// The text between the start and end character offsets of the function's location in its
		// file is passed back as read.
		String fileSourceCode = ModelUtil.getSourceCode(location.getFile(),startChar,endChar);
		return new ResultEntity(fileSourceCode);
	}
}
