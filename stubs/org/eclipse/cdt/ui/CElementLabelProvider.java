// Stands in for Eclipse CDT (org.eclipse.cdt), which no registry serves: only the members this program calls.
package org.eclipse.cdt.ui;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels and images for C model elements. The stand-in C model has no images of its own, so
 * every element gets the plain label provider's answers (its text, no image).
 */
public class CElementLabelProvider extends LabelProvider {
	public CElementLabelProvider() {
	}
}
