/*
 * Accepts only readable, writable, non-hidden directories and rejects every plain file.
 */
package com.allenex.util.configurator;

import java.io.File;
import java.io.FileFilter;

public class DirectoryFileFilter implements FileFilter
{

	@Override
	public boolean accept(File f)
	{
		if (f.isDirectory() && f.canRead() && f.canWrite() && !f.isHidden())
		   return true;
		return false;
	}

}
