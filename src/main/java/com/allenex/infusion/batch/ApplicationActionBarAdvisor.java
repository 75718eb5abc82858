package com.allenex.infusion.batch;

import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * The batch window has no menus or tool bars of its own.
 */
public class ApplicationActionBarAdvisor extends ActionBarAdvisor {

	/**
	 * Only passes the configurer on. No actions are registered.
	 */
	public ApplicationActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);
	}
}
