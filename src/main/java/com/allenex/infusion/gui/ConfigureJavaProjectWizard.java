/*
 * Source wizard for Java projects with a configuration-selection page and a subsystems page.
 * buildModel passes the wizard's project name, source path and cache path, plus the chosen
 * subsystem configuration and ignore rules, to a JavaModelCreator, which builds the model in a
 * background job. Listeners added here are registered on that creator and are told when that job
 * ends.
 */
package com.allenex.infusion.gui;

import com.allenex.infusion.gui.loadlistener.ILoadProjectListener;
import com.allenex.infusion.gui.rcp.SourceWizard;

public class ConfigureJavaProjectWizard extends SourceWizard {

    private JavaSubsystemsPage subsystemsPage;

    private SelectJavaConfigurationPage selectConfigurationPage;

    private JavaModelCreator modelCreator;

    public ConfigureJavaProjectWizard() {
        modelCreator = new JavaModelCreator();
        addPages();
    }

    /**
     * A WizardDialog calls this again when it opens; the pages are added only once.
     */
    public void addPages() {
        // The constructor and a WizardDialog both call addPages, and this guard stops the pages
        // from being added twice.
        if (selectConfigurationPage != null) {
            return;
        }
        selectConfigurationPage = new SelectJavaConfigurationPage();
        subsystemsPage = new JavaSubsystemsPage(this);

        addPage(selectConfigurationPage);
        addPage(subsystemsPage);
    }

    public boolean performFinish() {
        return true;
    }

    public void addListener(final ILoadProjectListener listener) {
        modelCreator.addListener(listener);
    }

    @Override
    public void buildModel() {
        super.buildModel();

        try {
            // A subsystem configuration already set on the wizard takes precedence; only when it
            // is null is it read from the subsystems page.
            if (subsystemConfiguration == null) {
                this.subsystemConfiguration = subsystemsPage.getSubsystemConfiguration();
            }
            modelCreator.parseCodeAndBuildModel(projectName, subsystemConfiguration, getSourcePath(),
                    getCachePath(), selectConfigurationPage.getIgnoreRules(), getLinkVisitorProvider());
        } catch (Exception e) {
            // Failures while starting the build are printed and swallowed here; failures inside
            // the background job reach listeners as an error status instead.
            e.printStackTrace();
        }
    }

    @Override
    public boolean canFinish() {
        return super.canFinish();
    }
}
