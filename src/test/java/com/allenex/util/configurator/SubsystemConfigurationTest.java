/*
 * Builds root/{a, a/b, a/b/c, c, d} in a temporary folder before each test and registers root with
 * FolderElement.init. The tests then cover three paths. A saved configuration must import back
 * with the same folders per subsystem. Hand-written text must be read with its header skipped and
 * unknown folders dropped. The inferator must assign folders to subsystems. foldersOf reduces a
 * configuration to a map from subsystem name to folder set, so one assertEquals compares a whole
 * configuration.
 */
package com.allenex.util.configurator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.allenex.infusion.wizard.subsystems.ExportSelectionAdapter;
import com.allenex.infusion.wizard.subsystems.FolderElement;
import com.allenex.infusion.wizard.subsystems.Subsystem;
import com.allenex.infusion.wizard.subsystems.SubsystemsInferator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The subsystem configuration file of the new-project wizard: written by the subsystems page
 * (ExportSelectionAdapter), read back by SubsystemConfiguration, and completed by
 * SubsystemsInferator, on a folder tree root/{a, a/b, a/b/c, c, d}.
 */
public class SubsystemConfigurationTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	private File root;

	@Before
	public void folderTree() throws Exception {
		root = temp.newFolder("root");
		for (String folder : new String[] { "a/b/c", "c", "d" }) {
			// mkdirs on a/b/c also creates a and a/b, so three calls give five folders; the assert
			// fails if a folder already exists.
			assertTrue(new File(root, folder).mkdirs());
		}
		FolderElement.init(Collections.singletonList(root));
	}

	@Test
	public void exportedSubsystemsImportBackTheSame() throws Exception {
		Subsystem a = subsystem("A", "a", "a/b");
		Subsystem top = subsystem("root", "");
		File file = new File(temp.getRoot(), "configuration");
		// The file is read back below at this path with .nfs appended, and "inc" comes back as the
		// included folder list.
		ExportSelectionAdapter.saveConfigurationFile(file.getPath(), Arrays.asList(a, top), Arrays.asList("inc"));

		SubsystemConfiguration imported;
		try (BufferedReader reader = new BufferedReader(new FileReader(file.getPath() + ".nfs"))) {
			imported = SubsystemConfiguration.importFromStream(root.getPath(), reader);
		}
		assertEquals(Map.of("A", files("a", "a/b"), "root", files("")), foldersOf(imported));
		assertEquals(Arrays.asList("inc"), SubsystemConfiguration.importIncludedFoldersFromFile(file.getPath() + ".nfs"));
	}

	@Test
	public void importSkipsTheHeaderAndMissingFoldersAndRejectsAFolderOutsideASubsystem() {
		SubsystemConfiguration config = new SubsystemConfiguration(root.getPath());
		// Lines before the SUBSYSTEM_CONFIGURATION marker, the INCLUDE line and a folder line
		// among them, are skipped. After the marker, each @ line starts a subsystem, the blank
		// line is ignored and the nonexistent folder gone is dropped. Y ends up with no folders.
		assertTrue(SubsystemConfiguration.readConfigFile(config, reader(
				"INCLUDE: x\nc\n" + SubsystemConfiguration.SUBSYSTEM_CONFIGURATION + "\n\n@X\nc\ngone\n@Y\n")));
		assertEquals(Map.of("X", files("c"), "Y", files()), foldersOf(config));

		// A folder line after the marker but before any @ line has no subsystem to go into, so
		// reading returns false.
		assertFalse(SubsystemConfiguration.readConfigFile(new SubsystemConfiguration(root.getPath()),
				reader(SubsystemConfiguration.SUBSYSTEM_CONFIGURATION + "\nc\n")));
	}

	@Test
	public void inferatorPutsAFolderIntoTheSubsystemOfItsNearestAncestor() {
		SubsystemConfiguration config = new SubsystemConfiguration(root.getPath());
		for (String[] subsystem : new String[][] { { "A", "a" }, { "B", "a/b" }, { "C", "c" } }) {
			OSSubsystem os = new OSSubsystem(subsystem[0]);
			os.addFolder(new File(root, subsystem[1]));
			config.addSubsystem(os);
		}
		List<FolderElement> elements = Arrays.asList(element(""), element("a"), element("a/b"), element("a/b/c"),
				element("c"), element("d"));

		// d lies under no subsystem's folder
		assertFalse(new SubsystemsInferator().inferSubsystemsConfiguration(elements, config));
		// a/b/c joins B, the subsystem of its nearest ancestor a/b, not A, though a is an ancestor
		// too; root and d appear in no subsystem.
		assertEquals(Map.of("A", files("a"), "B", files("a/b", "a/b/c"), "C", files("c")), foldersOf(config));
	}

	private Subsystem subsystem(String name, String... folders) {
		Subsystem subsystem = new Subsystem(name);
		for (String folder : folders) {
			subsystem.addElement(element(folder));
		}
		return subsystem;
	}

	private FolderElement element(String folder) {
		// An empty folder name stands for root itself, as in files().
		return new FolderElement(folder.isEmpty() ? root : new File(root, folder), false);
	}

	private static BufferedReader reader(String text) {
		return new BufferedReader(new StringReader(text));
	}

	/**
	 * The folders, relative to the root ("" for the root itself).
	 */
	private Set<File> files(String... folders) {
		Set<File> files = new HashSet<File>();
		for (String folder : folders) {
			files.add(folder.isEmpty() ? root : new File(root, folder));
		}
		return files;
	}

	private static Map<String, Set<File>> foldersOf(SubsystemConfiguration config) {
		Map<String, Set<File>> map = new HashMap<String, Set<File>>();
		for (OSSubsystem subsystem : config.getAllSubsystems()) {
			map.put(subsystem.getName(), subsystem.getAllFolders());
		}
		return map;
	}
}
