// Stands in for Eclipse CDT (org.eclipse.cdt), which no registry serves: only the members this program calls.
package org.eclipse.cdt.core.model;

/**
 * The root of the C model, over the workspace.
 */
public interface ICModel extends ICElement {
	/**
	 * A handle on the workspace project of that name; the project need not exist.
	 */
	ICProject getCProject(String name);
}
