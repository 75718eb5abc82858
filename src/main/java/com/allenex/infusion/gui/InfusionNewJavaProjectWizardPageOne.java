package com.allenex.infusion.gui;

import java.net.URI;

import org.eclipse.jdt.ui.wizards.NewJavaProjectWizardPageOne;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * The first page for creating a new Java project. Does the same thing as the
 * JDT's NewJavaProjectWizardPageOne, except this page doesn't show project
 * location/name text fields.
 * 
 */
public class InfusionNewJavaProjectWizardPageOne extends NewJavaProjectWizardPageOne {

    private Label nameLabel;

	private Label locationLabel;

    /**
     * Returning an empty composite keeps the layout valid while hiding the working set options.
     */
    @Override
	protected Control createWorkingSetControl(final Composite composite) {
        // Don't show working set options
        return new Composite(composite, SWT.NONE);
    }

    // Place group containing project name label
    @Override
	protected Control createNameControl(final Composite composite) {
        final Composite nameComposite = new Composite(composite, SWT.NONE);
        nameComposite.setFont(composite.getFont());
        nameComposite.setLayout(new GridLayout(1, false));

        nameLabel = new Label(nameComposite, SWT.NONE);

        return nameComposite;
    }

    @Override
    public void setProjectLocationURI(final URI uri) {
        super.setProjectLocationURI(uri);

        // The label exists only after the controls are created; earlier calls update only the
        // superclass state.
        if (uri != null && locationLabel != null) {
            locationLabel.setText("Project location: " + uri.getPath());
        }
    }

    @Override
    public void setProjectName(final String name) {
        super.setProjectName(name);

        if (name != null && nameLabel != null) {
            nameLabel.setText("Project name: " + name);
        }
    }

    // Place group containing project location label
    @Override
    protected Control createLocationControl(final Composite composite) {
        final Composite locationComposite = new Composite(composite, SWT.NONE);
        locationComposite.setFont(composite.getFont());
        locationComposite.setLayout(new GridLayout(1, false));

        locationLabel = new Label(locationComposite, SWT.NONE);
        return locationComposite;
    }
}
