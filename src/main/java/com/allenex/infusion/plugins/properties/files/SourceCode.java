/*
 * Supplies the text of a file entity as a string property, fetching it through ModelUtil.
 */
package com.allenex.infusion.plugins.properties.files;

import com.allenex.infusion.util.ModelUtil;
import com.allenex.memoria.core.File;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SourceCode extends PropertyComputer
{
	private static final long serialVersionUID = -4167715090195040674L;

	public SourceCode()
	{
		super("sourcecode", "source code of a file", "file", "string");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		// An entity that is not a memoria File and a file whose source lookup returns null both
		// get the same placeholder text, so the result is never null.
		if (!(anEntity instanceof File))
		{
			return new ResultEntity("Source code not available");
		}
		else
		{
			File aFile = (File) anEntity;
			String sourceCode = ModelUtil.getSourceCode(aFile);

			if (sourceCode != null)
			{
				return new ResultEntity(sourceCode);
			}
			else
			{
				return new ResultEntity("Source code not available");
			}
		}
	}

}
