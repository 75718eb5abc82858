// Stands in for Eclipse CDT (org.eclipse.cdt), which no registry serves: only the members this program calls.
package org.eclipse.cdt.core.index;

import org.eclipse.cdt.core.model.ICProject;

/**
 * Chooses how the C sources of a project are indexed.
 */
public interface IIndexManager {
	void setIndexerId(ICProject project, String indexerId);
}
