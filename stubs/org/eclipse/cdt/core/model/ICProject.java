// Stands in for Eclipse CDT (org.eclipse.cdt), which no registry serves: only the members this program calls.
package org.eclipse.cdt.core.model;

import org.eclipse.core.resources.IProject;

/**
 * The C model's handle on a workspace project.
 */
public interface ICProject extends ICElement {
	IProject getProject();
}
