/*
 * Exposes a file's stored line count as a numerical property of file entities. It reads the count
 * kept by the File model directly instead of splitting source text.
 */
package com.allenex.infusion.plugins.core.properties.files;

import com.allenex.memoria.core.File;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class FileLOC extends PropertyComputer
{

	private static final long	serialVersionUID	= -6674985720775663061L;

	public FileLOC()
	{
		super("FileLOC", "Lines of code in file", "file", "numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		return new ResultEntity(((File) anEntity).getNumberOfLines());
	}
}
