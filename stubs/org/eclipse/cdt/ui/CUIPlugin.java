// Stands in for Eclipse CDT (org.eclipse.cdt), which no registry serves: only the members this program calls.
package org.eclipse.cdt.ui;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.ResourceManager;

/**
 * Entry to CDT's user-interface services.
 */
public class CUIPlugin {
	private CUIPlugin() {
	}

	/**
	 * The registry that turns image descriptors into images on the current display, shared and
	 * disposed with that display. Call it on the display thread.
	 */
	public static ResourceManager getImageDescriptorRegistry() {
		return JFaceResources.getResources();
	}
}
