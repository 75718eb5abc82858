// Stands in for Eclipse CDT (org.eclipse.cdt), which no registry serves: only the members this program calls.
package org.eclipse.cdt.core.model;

/**
 * An element of the C model. This program only asks whether an object is one.
 */
public interface ICElement {
}
