/*
 * Accepts a folder only if it is a readable, writable, non-hidden directory holding a Java file
 * somewhere below it, searched depth-first and stopping at the first match.
 */
package com.allenex.infusion.gui;

import com.allenex.util.configurator.DirectoryFileFilter;

import java.io.File;
import java.io.FileFilter;

public class SourceCodeDirectoryFileFilter implements FileFilter {
	private final JavaFileFilter javaFileFilter = new JavaFileFilter();
	private final DirectoryFileFilter directoryFileFilter = new DirectoryFileFilter();

	public boolean accept(File dir) {
		if (dir.isDirectory() && dir.canRead() && dir.canWrite() && !dir.isHidden()){
			return containsJavaFiles(dir);
		}
		return false;
	}

	/**
	 * The folder's own files are checked first, so a top-level match avoids listing
	 * subdirectories; a null file listing falls through to them.
	 */
	private boolean containsJavaFiles(File dir) {
		File[] listFiles = dir.listFiles(javaFileFilter);
		if (listFiles != null && listFiles.length >0) {
			return true;
		}
		File[] directories = dir.listFiles(directoryFileFilter);
		// unreadable directories yield no listing
		if (directories == null) {
			return false;
		}
		for(File aDir : directories){
			if (containsJavaFiles(aDir)) {
				return true;
			}
		}
		return false;
	}
}
