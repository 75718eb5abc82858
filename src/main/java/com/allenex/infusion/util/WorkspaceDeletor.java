package com.allenex.infusion.util;

import java.io.File;

import org.eclipse.core.resources.IWorkspaceRoot;

/**
 * Removes what deleted projects leave behind in the workspace folder, so that a new analysis
 * starts from a clean workspace.
 */
public class WorkspaceDeletor {

	public void deleteAllRemainingFolders(IWorkspaceRoot root) {
		File workspace = root.getLocation().toFile();
		File[] children = workspace.listFiles();
		// null when the workspace location cannot be listed as a directory.
		if (children == null) {
			return;
		}
		for (File child : children) {
			// the workspace's own metadata stays
			if (!child.getName().startsWith(".")) {
				delete(child);
			}
		}
	}

	private void delete(File file) {
		// A plain file lists as null, which ends the recursion. Failed deletions are ignored.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
