/*
 * Returns a class's text as a string property. It loads the whole file's source through ModelUtil,
 * then cuts out the span between the start and end characters of the class location.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.infusion.util.ModelUtil;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/** The source code for a class.
 */
public class SourceCode extends PropertyComputer
{
	private static final long serialVersionUID = -4167715090195040674L;
	
	public SourceCode()
	{
		super("sourcecode", "source code of a class", "class", "string");
	}
	
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		// An entity that is not a DataAbstraction has no file or location to read here, so it gets
		// a fixed message.
		if ( !(anEntity instanceof DataAbstraction))
        {
            return new ResultEntity("Source code not available");
        }
		DataAbstraction aClass = (DataAbstraction)anEntity;
		String fileSourceCode = ModelUtil.getSourceCode(aClass.getFile());
		if (fileSourceCode != null)
		{
			int endChar = aClass.getLocation().getEndChar();
			int startChar = aClass.getLocation().getStartChar();
			// The bounds are checked before substring: end within the text, start non-negative,
			// end after start. Null source or a failed check falls through to the fallback
			// message. For example, start 10 and end 50 return the 40 characters beginning at
			// index 10.
			if (fileSourceCode.length() >= endChar && startChar >= 0 && endChar > startChar)
			{
				return new ResultEntity(fileSourceCode.substring(startChar, endChar));
			}
		}
		return new ResultEntity("The source code of this type is not available");
	}
}
