package com.allenex.infusion.gui;

import com.allenex.infusion.gui.rcp.SourceWizard;
import com.allenex.infusion.wizard.subsystems.FolderElement;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;

/**
 * Subsystems page for Java sources. It builds the folder map by walking directories recursively
 * and keys each folder element by its relative path. It also attaches a solution-selection handler
 * to the page's save link.
 */
public class JavaSubsystemsPage extends SubsystemsPage {

    public JavaSubsystemsPage(final SourceWizard wizard) {
        super(wizard);
    }

    @Override
    protected void buildFolderElementMap(final List<File> f, final boolean saveRoot) {

        List<File> aList = null;
        for (File file : f) {
            // Every visited file or directory becomes a folder element, including the roots in the
            // given list.
            FolderElement fe = new FolderElement(file, saveRoot);
            folderElementMap.put(fe.getRelativePath(), fe);
            // listFiles returns null for an unreadable directory, which is skipped.
            File[] children = file.listFiles(new SourceCodeDirectoryFileFilter());
            if (children == null) {
                continue;
            }
            aList = Arrays.asList(children);
            // Recursion is depth-first over the children accepted by
            // SourceCodeDirectoryFileFilter; it also ends at plain files, because listFiles
            // returns null for anything that is not a directory.
            buildFolderElementMap(aList, saveRoot);
        }

    }

    @Override
    protected void addSaveSolutionListener(final Link link, final Shell shell,
            final SubsystemsPage subsystemsPage, final List<String> includes) {

        // Selecting the link runs a SolutionSelectionAdapter built with the shell, the wizard,
        // this page and the include list.
        link.addSelectionListener(new SolutionSelectionAdapter(shell, wizard, null, subsystemsPage, includes));
    }

}
