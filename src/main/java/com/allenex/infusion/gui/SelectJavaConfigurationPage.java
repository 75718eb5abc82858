/*
 * Wizard page for picking a Java configuration; creating a new one marks the page complete, fills
 * the next page from the wizard's source path with no configuration file, and shows it.
 */
package com.allenex.infusion.gui;

import com.allenex.infusion.gui.rcp.SourceWizard;

public class SelectJavaConfigurationPage extends SelectConfigurationPage {

	public void createNewConfiguration() {
		setPageComplete(true);
		populateNextPages(null);
		getContainer().showPage(getWizard().getNextPage(this));
	}
	
	public void populateNextPages(String configurationFile) {
		// Casts assume the next page is a JavaSubsystemsPage and the wizard a SourceWizard, else
		// ClassCastException.
		JavaSubsystemsPage lastPage = (JavaSubsystemsPage) getWizard().getNextPage(this); 
		lastPage.handleDir(((SourceWizard) getWizard()).getSourcePath(), configurationFile);
}
	
	@Override
	public boolean isPageComplete() {
		return super.isPageComplete();
	}
}
