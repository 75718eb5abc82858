// Stands in for Eclipse CDT (org.eclipse.cdt), which no registry serves: only the members this program calls.
package org.eclipse.cdt.core.settings.model;

/**
 * The C build settings of a project.
 */
public interface ICProjectDescription {
	/**
	 * The name of the project it describes.
	 */
	String getName();
}
