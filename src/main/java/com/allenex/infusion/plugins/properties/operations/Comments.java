package com.allenex.infusion.plugins.properties.operations;

import com.allenex.infusion.util.ModelUtil;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Location;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.util.List;

/**
 * Property that retrieves the text of the comments of a function
 * 
 */
public class Comments extends PropertyComputer {

	private static final long serialVersionUID = -4167715090195040674L;
	public Comments() {
		super("comments", // Property Name
				"comments of a function",// Property Description
				(new String[] { "method", "function" }), // Entity Types it can be applied to
				"string" // Result Type
		);
	}

	/**
	 * @param anEntity  - entity to compute property for.
	 * @return ResultEntity - result of property compute.
	 */
	public ResultEntity compute(AbstractEntityInterface anEntity) {
		// Only Function entities carry comment locations, so any other entity gets a placeholder
		// message instead of text.
		if (!(anEntity instanceof Function))
			return new ResultEntity("Source code not available");
		Function aFunction = (Function) anEntity;
		List<Location> allComments = aFunction.getComments();
		// A null comment list gives an empty string, which LOCOMM counts as zero lines.
		if (allComments==null) return new ResultEntity("");
		String comments = "";
		String fileSourceCode = ModelUtil.getSourceCode(aFunction.getLocation().getFile());
		for (Location location:allComments) {
			if (fileSourceCode!=null) {
				int endChar = location.getEndChar();
				int startChar = location.getStartChar();
				// Skips locations that fall outside the file text or are empty or reversed, so
				// substring cannot throw.
				if (fileSourceCode.length()>=endChar && startChar>=0 && endChar>startChar)
					comments+=fileSourceCode.substring(startChar, endChar)+System.getProperty("line.separator");
			}
		}
		return new ResultEntity(comments);
	}
}
