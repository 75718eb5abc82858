// Stands in for Eclipse CDT (org.eclipse.cdt), which no registry serves: only the members this program calls.
package org.eclipse.cdt.core;

import org.eclipse.cdt.core.index.IIndexManager;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * Entry to CDT's core services. A project has a C description only when it holds CDT's settings
 * file (.cproject); any other project answers none (null), as CDT does. The indexer chosen for a
 * project is kept in its project preferences, where CDT keeps it.
 */
public class CCorePlugin {
	public static final String PLUGIN_ID = "org.eclipse.cdt.core";
	private static final String INDEXER_ID_KEY = "indexer/indexerId";

	private static final CCorePlugin INSTANCE = new CCorePlugin();

	private static final IIndexManager INDEX_MANAGER = new IIndexManager() {
		// This only stores the preference and starts no indexing, whereas CDT also switches the
		// project's indexer.
		@Override
		public void setIndexerId(ICProject project, String indexerId) {
			if (project == null || !project.getProject().isAccessible())
				return;
			Preferences node = new ProjectScope(project.getProject()).getNode(PLUGIN_ID);
			node.put(INDEXER_ID_KEY, indexerId);
			try {
				node.flush();
			} catch (BackingStoreException e) {
				e.printStackTrace();
			}
		}
	};

	private CCorePlugin() {
	}

	public static CCorePlugin getDefault() {
		return INSTANCE;
	}

	public static IIndexManager getIndexManager() {
		return INDEX_MANAGER;
	}

	public ICProjectDescription getProjectDescription(final IProject project) {
		if (project == null || !project.isAccessible() || !project.getFile(".cproject").exists())
			return null;
		return new ICProjectDescription() {
			@Override
			public String getName() {
				return project.getName();
			}
		};
	}
}
