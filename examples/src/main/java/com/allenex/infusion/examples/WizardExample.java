/*
 * Drives the Java project wizard without user input. It opens the wizard non-blocking on the
 * source folder and asks the starting page for a new configuration, which makes the subsystems
 * page current. It seeds one subsystem per top folder, lets SubsystemsInferator extend that, and
 * hands the result to the page. It then exports the page's subsystems to a temporary file and
 * imports them back. The two name-to-folders maps are compared, and that comparison decides the
 * exit code.
 */
package com.allenex.infusion.examples;

import com.allenex.infusion.gui.ConfigureJavaProjectWizard;
import com.allenex.infusion.gui.SelectJavaConfigurationPage;
import com.allenex.infusion.gui.SubsystemsPage;
import com.allenex.infusion.wizard.subsystems.ExportSelectionAdapter;
import com.allenex.infusion.wizard.subsystems.FolderElement;
import com.allenex.infusion.wizard.subsystems.Subsystem;
import com.allenex.infusion.wizard.subsystems.SubsystemsInferator;
import com.allenex.util.configurator.OSSubsystem;
import com.allenex.util.configurator.SubsystemConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Example of the new-project wizard (application inFusion.wizardExample, arguments: a source folder
 * and optionally a PNG file for a screenshot). Opens the Java source wizard on the folder, goes to
 * the subsystems page, lets SubsystemsInferator put every sub-folder into the subsystem of its
 * top folder, exports the page's configuration, reads it back with
 * SubsystemConfiguration.importFromStream, prints both and closes.
 */
public class WizardExample implements IApplication {

	public Object start(IApplicationContext context) throws Exception {
		String[] args = (String[]) context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
		// The same absolute root serves as the wizard's source path, the configuration root and
		// the import root, so folder paths resolve alike on both sides.
		String root = new File(args[0]).getAbsolutePath();
		Display display = new Display();
		Shell parent = new Shell(display);

		ConfigureJavaProjectWizard wizard = new ConfigureJavaProjectWizard();
		wizard.setSourcePath(root);
		WizardDialog dialog = new WizardDialog(parent, wizard);
		// Non-blocking, so open returns and the code below can keep driving the dialog.
		dialog.setBlockOnOpen(false);
		dialog.open();
		dialog.getShell().setSize(800, 560);
		// what the page's "Create a new configuration" link does: fill the subsystems page, show it
		((SelectJavaConfigurationPage) wizard.getStartingPage()).createNewConfiguration();
		// The cast holds because createNewConfiguration has just moved the dialog to the
		// subsystems page.
		SubsystemsPage page = (SubsystemsPage) dialog.getCurrentPage();

		// one subsystem per top folder; the inferator adds the folders below them
		SubsystemConfiguration configuration = new SubsystemConfiguration(root);
		for (FolderElement folder : page.getFolderElementMap().values()) {
			String path = folder.getRelativePath();
			// Top folders only: a path such as "core" qualifies, while "core/util" holds a
			// separator and is left for the inferator.
			if (!path.isEmpty() && !path.contains(File.separator)) {
				OSSubsystem subsystem = new OSSubsystem(path);
				subsystem.addFolder(folder.getFileObject());
				configuration.addSubsystem(subsystem);
			}
		}
		// The inferator gets every folder of the page together with the seeded subsystems.
		new SubsystemsInferator().inferSubsystemsConfiguration(page.getFolderElementMap().values(), configuration);
		page.handleConfiguration(root, configuration);

		// what the page's "Save configuration" link does, without the file dialog
		page.prepareSubsystemMap();
		page.refreshViewers();
		// Trees are expanded before reading, as the page would be after a user opened them.
		expandAll(page.getControl());
		// Sorted map and sets give the printouts a stable order; the later comparison uses equals.
		Map<String, Set<String>> shown = new TreeMap<String, Set<String>>();
		for (Subsystem subsystem : page.getSubsystemMap().values()) {
			Set<String> folders = new TreeSet<String>();
			for (FolderElement folder : subsystem.getElements()) {
				folders.add(folder.getDisplayName());
			}
			shown.put(subsystem.getName(), folders);
		}
		// A temporary file stands in for the one a save dialog would pick; it is deleted once read
		// back.
		File exported = File.createTempFile("configuration", ".nfs");
		ExportSelectionAdapter.saveConfigurationFile(exported.getPath(), page.getSubsystemMap().values(),
				new ArrayList<String>());
		System.out.println("Subsystems on the page: " + shown);
		System.out.println("Exported configuration:");
		System.out.print(new String(Files.readAllBytes(exported.toPath()), StandardCharsets.UTF_8));

		Map<String, Set<String>> imported = new TreeMap<String, Set<String>>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(exported),
				StandardCharsets.UTF_8))) {
			// Import uses the same root as export; display names are rebuilt with FolderElement so
			// both maps hold comparable strings.
			for (OSSubsystem subsystem : SubsystemConfiguration.importFromStream(root, reader).getAllSubsystems()) {
				Set<String> folders = new TreeSet<String>();
				for (File folder : subsystem.getAllFolders()) {
					folders.add(new FolderElement(folder, false).getDisplayName());
				}
				imported.put(subsystem.getName(), folders);
			}
		}
		exported.delete();
		System.out.println("Subsystems imported: " + imported);
		// True when both sides have the same subsystem names, each with the same set of folder
		// names.
		System.out.println("Export and import give the same subsystems: " + shown.equals(imported));

		if (args.length > 1) {
			screenshot(dialog.getShell(), args[1]);
		}
		dialog.close();
		display.dispose();
		return shown.equals(imported) ? IApplication.EXIT_OK : Integer.valueOf(1);
	}

	public void stop() {
	}

	/**
	 * Opens every node of the page's trees, as clicking their arrows would.
	 */
	private static void expandAll(Control control) {
		// Expand is sent before setExpanded because setExpanded fires no event, and listeners that
		// fill a node's children on expansion need it; only a tree's top-level items are opened,
		// while other composites are searched recursively.
		if (control instanceof Tree) {
			for (TreeItem item : ((Tree) control).getItems()) {
				Event event = new Event();
				event.item = item;
				control.notifyListeners(SWT.Expand, event);
				item.setExpanded(true);
			}
		} else if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				expandAll(child);
			}
		}
	}

	static void screenshot(Shell shell, String file) {
		Display display = shell.getDisplay();
		// Pumps events for about one second so the shell is painted. The empty 50 ms timer wakes
		// sleep, so the clock is checked at least that often.
		long end = System.currentTimeMillis() + 1000;
		while (System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				display.timerExec(50, () -> { });
				display.sleep();
			}
		}
		// The shell's bounds are in display coordinates, and the copy is taken from the screen
		// there, so whatever lies over the shell appears too.
		Rectangle bounds = shell.getBounds();
		Image image = new Image(display, bounds.width, bounds.height);
		GC gc = new GC(display);
		gc.copyArea(image, bounds.x, bounds.y);
		gc.dispose();
		ImageLoader loader = new ImageLoader();
		loader.data = new ImageData[] { image.getImageData() };
		// The image data is written as PNG, and the GC and image are disposed after use.
		loader.save(file, SWT.IMAGE_PNG);
		image.dispose();
		System.out.println("Screenshot: " + file);
	}
}
