/*
 * Saves the wizard's settings and the subsystem layout to an ".ifs" text file when the user
 * triggers a selection. It refreshes the subsystems page's map, asks for a save path, then writes
 * dashed header lines, each followed by its values: language, project name, source path, include
 * folders, macros, and one block per subsystem. On success it refreshes the page's viewers and
 * shows a confirmation. Any exception is printed and shown in an error box instead.
 */
package com.allenex.infusion.gui;

import com.allenex.infusion.gui.rcp.SourceWizard;
import com.allenex.infusion.wizard.subsystems.FolderElement;
import com.allenex.infusion.wizard.subsystems.Subsystem;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class SolutionSelectionAdapter extends SelectionAdapter
{
    private final Shell shell;
    private final SubsystemsPage mainWindow;
    private final List<String> includeFolders;
    private final List<String> macroPage;
    private final SourceWizard wizard;

    public SolutionSelectionAdapter(Shell shell, SourceWizard wizard, List<String> macro, SubsystemsPage mainWindow, List<String> includeFolders)
    {
        this.shell = shell;
        this.wizard = wizard;
        this.macroPage = macro;
        this.mainWindow = mainWindow;
        this.includeFolders = includeFolders;
    }

    public void widgetSelected(SelectionEvent e) 
    {
        // This runs before the dialog opens, so it also runs when the user cancels the save.
        mainWindow.prepareSubsystemMap();

        try 
        {
            FileDialog dialog = new FileDialog(shell, SWT.SAVE);
            dialog.setFileName("solution.ifs");
            dialog.setFilterExtensions(new String[] { "*.ifs" });
            String fileName = dialog.open();
            // A null name means the dialog was cancelled, and nothing is written.
            if (fileName == null) return;
            // The check is case-sensitive, so "proj" becomes "proj.ifs" but "proj.IFS" becomes
            // "proj.IFS.ifs".
            if (!fileName.endsWith(".ifs")) fileName += ".ifs";
            File file = new File(fileName);
            file.createNewFile();
            // The file is always written as UTF-8, whatever the platform default charset is, and
            // an existing file is overwritten.
            Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF8"));
            PrintWriter outFile = new PrintWriter(writer);
            outFile.println("----------Project Language------------");
            outFile.println(wizard.getLanguage());
            outFile.println("----------Project Name----------------");
            outFile.println(wizard.getProjectName());
            outFile.println("----------File path-------------------");
            outFile.println(wizard.getSourcePath());
            outFile.println("----------Project includes------------");
            // The include list is iterated without a null check, unlike the macro list below.
            for (String anInclude : includeFolders)
                outFile.println("INCLUDE: " + anInclude);
            outFile.println("----------Project macros--------------");
            // When the macro list is null, only the header line is written for this section.
            if (macroPage != null) {
                for (String anInclude : macroPage)
                    outFile.println("MACRO: " + anInclude);
            }
            outFile.println("----------Subsystem configuration-----");
            for (Subsystem sub : mainWindow.getSubsystemMap().values())
            {
                // Each subsystem block is "@" plus its name, then one relative path per line, then
                // a blank line that ends the block.
                outFile.println("@" + sub.getName());
                java.util.Set<FolderElement> elements = sub.getElements();
                for (FolderElement fe : elements)
                {
                    String relativePath = fe.getRelativePath();
                    // An element at the source root has an empty relative path; it is written as
                    // "." so it cannot be mistaken for the blank line that ends a block.
                    if (relativePath.length() == 0)
                        relativePath += ".";
                    outFile.println(relativePath);
                }
                outFile.println();
            }
            outFile.flush();
            outFile.close();
            mainWindow.refreshViewers();

            MessageBox messageBox = new MessageBox(shell);
            messageBox.setMessage("Successfully saved solution file " + fileName);
            messageBox.open();
        } catch (Exception ex) 
        {
            ex.printStackTrace();
            MessageBox messageBox = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK | SWT.APPLICATION_MODAL);
            messageBox.setMessage(ex.getMessage());
            messageBox.open();
        }

    }

}
