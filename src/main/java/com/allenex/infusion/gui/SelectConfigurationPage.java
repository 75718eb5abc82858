/*
 * Abstract wizard page with a configuration (".nfs") field and an ignore-rules (".ign") field,
 * each with a Browse button, and a link that asks the subclass to create a new configuration.
 * Modify listeners keep the page's completeness in line with the file suffixes. getNextPage passes
 * the chosen configuration, or null, to the subclass and moves on only for an existing ".nfs"
 * file. getIncludeFiles and getMacros read that file line by line up to a section marker, and
 * getIgnoreRules opens the ignore file.
 */
package com.allenex.infusion.gui;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public abstract class SelectConfigurationPage extends WizardPage {
	private Composite container;
	private Text text;
	private Text ignorefile;

	public SelectConfigurationPage() {
		super("Select configuration");
		setTitle("Configuration selection");
		setDescription("Select an existing configuration for the project or create a new one");
		// container is still null here; the real control is set at the end of createControl.
		setControl(container);
	}

	@Override
	public void createControl(Composite parent) {
		container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		// Setting numColumns after setLayout still takes effect, because the same layout object is
		// read when the composite is laid out.
		layout.numColumns = 1;

		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, true,
				1, 1));
		// Four columns give each file its own row: a label, a text field spanning two columns and
		// a Browse button.
		composite.setLayout(new GridLayout(4, false));

		Label label = new Label(composite, SWT.LEFT);
		label.setText("Import an existing configuration:");

		text = new Text(composite, SWT.BORDER);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		text.setLayoutData(data);
		// The page starts complete, so the wizard can finish with both fields empty.
		setPageComplete(true);
		text.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				String configurationFile = text.getText();
				// The suffix check is case-sensitive, so "proj.nfs" completes the page but
				// "proj.NFS" does not.
				setPageComplete(configurationFile != null
						&& configurationFile.trim().compareTo("") != 0
						&& configurationFile.endsWith(".nfs"));
			}
		});

		Button btnBrowse = new Button(composite, SWT.NONE);
		btnBrowse.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1));
		btnBrowse.setText("Browse");

		btnBrowse.addListener(SWT.Selection, new Listener() {

			@Override
			public void handleEvent(Event event) {
				FileDialog directoryDialog = new FileDialog(
						container.getShell());
				directoryDialog.setFilterPath(text.getText());

				final String path = directoryDialog.open();
				if (path != null) {
					text.setText(path);
					// setText has already fired the modify listener's suffix check. An existing
					// file then marks the page complete whatever its suffix, so an existing
					// "x.txt" ends complete.
					if (new File(path).exists()) {
						setPageComplete(true);
					}
				}
			}
		});
		
		Label label2 = new Label(composite, SWT.LEFT);
		label2.setText("Import an existing ignore file:");

		ignorefile = new Text(composite, SWT.BORDER);
		ignorefile.setLayoutData(data);
		setPageComplete(true);
		ignorefile.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				String ignoreFileName = ignorefile.getText();
				// A non-blank ignore field is checked for the .ign suffix; a blank one falls
				// back to the configuration check.
				if (ignoreFileName == null
						|| ignoreFileName.trim().compareTo("") == 0) {
					String configurationFile = text.getText();
					setPageComplete(configurationFile != null
							&& configurationFile.trim().compareTo("") != 0
							&& configurationFile.endsWith(".nfs"));
				} else {
					// With a non-blank ignore field, only its ".ign" suffix decides completeness
					// and the configuration field is not checked.
					setPageComplete(ignoreFileName.endsWith(".ign"));
				}
			}
		});

		Button btnignoreBrowse = new Button(composite, SWT.NONE);
		btnignoreBrowse.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER,
				false, false, 1, 1));
		btnignoreBrowse.setText("Browse");

		btnignoreBrowse.addListener(SWT.Selection, new Listener() {

			@Override
			public void handleEvent(Event event) {
				FileDialog directoryDialog = new FileDialog(
						container.getShell());
				directoryDialog.setFilterPath(ignorefile.getText());

				final String path = directoryDialog.open();
				if (path != null) {
					ignorefile.setText(path);
					if (new File(path).exists()) {
						setPageComplete(true);
					}
				}
			}
		});

		Composite linkComposite = new Composite(container, SWT.NONE);
		linkComposite.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, false,
				false, 1, 1));
		linkComposite.setLayout(new GridLayout(3, false));

		Link link = new Link(linkComposite, SWT.NONE);
		link.setText("<a>Create a new configuration</a>");
		link.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1));
		link.addListener(SWT.Selection, new Listener() {

			@Override
			public void handleEvent(Event event) {
				// The subclass decides what creating a configuration means.
				SelectConfigurationPage.this.createNewConfiguration();
			}
		});

		container.pack();
		setControl(container);
	}

	public abstract void populateNextPages(String configurationFile);

	public abstract void createNewConfiguration();

	@Override
	public IWizardPage getNextPage() {
		String configurationFile = text.getText();
		// A blank or missing path becomes null. populateNextPages runs on every call before the
		// decision, even when the page does not advance.
		if (configurationFile.trim().equals("")
				|| !new File(configurationFile).exists()) {
			configurationFile = null;
		}
		populateNextPages(configurationFile);

		// Returning null means there is no next page, so an existing file with another suffix is
		// handed to the subclass but does not advance.
		if (configurationFile == null
				|| configurationFile.trim().compareTo("") == 0
				|| !configurationFile.endsWith(".nfs")) {
			return null;
		} else {
			return super.getNextPage();
		}
	}

	/**
	 * Reads until the trimmed "Project macros" marker line and keeps lines that begin with
	 * "INCLUDE: ", with the prefix removed and the rest trimmed. For example, "INCLUDE:
	 * /usr/include " gives "/usr/include". An indented line does not match, because startsWith
	 * checks the raw line.
	 */
	public List<String> getIncludeFiles() {
		String configurationFile = text.getText();
		List<String> includeFiles = new ArrayList<String>();

		if (configurationFile != null) {
			File cfg = new File(configurationFile);
			if (cfg.exists()) {
				try {
					BufferedReader bufferedReader = new BufferedReader(
							new FileReader(cfg));
					String line;
					while ((line = bufferedReader.readLine()) != null
							&& line
									.trim()
									.compareTo(
											"----------Project macros--------------") != 0) {
						if (line
								.trim()
								.compareTo(
										"----------Project includes------------") != 0
								&& line.startsWith("INCLUDE: ")) {
							includeFiles.add(line.substring(
									"INCLUDE: ".length()).trim());
						}
					}

					return includeFiles;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// After an I/O error, the includes read so far are returned; a missing file gives an empty
		// list.
		return includeFiles;
	}

	/**
	 * Collects lines that begin with "MACRO: " until the "Subsystem configuration" marker, so
	 * "MACRO: DEBUG=1" gives "DEBUG=1". Errors print and return what was read.
	 */
	public List<String> getMacros() {
		String configurationFile = text.getText();
		List<String> macros = new ArrayList<String>();

		if (configurationFile != null) {
			File cfg = new File(configurationFile);
			if (cfg.exists()) {

				try {
					BufferedReader bufferedReader = new BufferedReader(
							new FileReader(cfg));
					String line;
					while ((line = bufferedReader.readLine()) != null
							&& line
									.trim()
									.compareTo(
											"----------Subsystem configuration-----") != 0) {
						if (line.startsWith("MACRO: ")) {
							String trim = line.substring("MACRO: ".length())
									.trim();
							macros.add(trim);
						}
					}

					return macros;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return macros;
	}
	
	/**
	 * Returns a new stream that the caller must close, or null when the field is unset or the file
	 * does not exist.
	 */
	public InputStream getIgnoreRules() {
		if (ignorefile != null && ignorefile.getText() != null) {
			File ignore = new File(ignorefile.getText());
			if (ignore != null && ignore.exists()) {
				try {
					return new FileInputStream(ignore);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
}
