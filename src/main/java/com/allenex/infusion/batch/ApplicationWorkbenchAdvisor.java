/*
 * Supplies the workbench with a window advisor that carries the launch context, so the batch run
 * in that advisor can read the command-line arguments; no initial perspective is named.
 */
package com.allenex.infusion.batch;

import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {
	private IApplicationContext context;

	public ApplicationWorkbenchAdvisor(IApplicationContext context) {
		this.context = context;
	}

	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer)
	{
		return new ApplicationWorkbenchWindowAdvisor(context,configurer);
	}

	public String getInitialWindowPerspectiveId() {
		return null;
	}

}
