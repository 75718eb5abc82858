/*
 * Handles the export button by asking for a target file and writing the project includes and
 * subsystem-to-folder assignments to it as a text configuration. widgetSelected prepares the
 * page's subsystem map, opens the save dialog, calls saveConfigurationFile with the map's values,
 * then refreshes the viewers and confirms; any exception is printed and shown in an error box.
 */
package com.allenex.infusion.wizard.subsystems;

import com.allenex.infusion.gui.SubsystemsPage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * Selection adpater for export button
 */
public class ExportSelectionAdapter extends SelectionAdapter
  {
  private final Shell shell;
  private final SubsystemsPage mainWindow;
  private final List<String> includes;

  public ExportSelectionAdapter(Shell shell, SubsystemsPage mainWindow, List<String> includes)
    {
    this.shell = shell;
    this.mainWindow = mainWindow;
    this.includes = includes;
    }

  public void widgetSelected(SelectionEvent e)
    {
    mainWindow.prepareSubsystemMap();

    try
      {
      // show save file dialog box
      FileDialog dialog = new FileDialog( shell, SWT.SAVE);
      dialog.setFileName("configuration.nfs");
      dialog.setFilterExtensions( new String[] { "*.nfs" });
      String fileName = dialog.open();
      // A null name means the dialog was cancelled; nothing is written or shown.
      if (fileName!=null)
        {
        saveConfigurationFile(fileName,mainWindow.getSubsystemMap().values(),includes);

        mainWindow.refreshViewers();
      
        MessageBox messageBox = new MessageBox(shell);
        messageBox.setMessage("Project configuration succesfully saved to file " + fileName);
        messageBox.open();
        }
      }
    catch (Exception ex)
      {
      ex.printStackTrace();
      MessageBox messageBox = new MessageBox(shell, SWT.ICON_ERROR
          | SWT.OK | SWT.APPLICATION_MODAL);
      messageBox.setMessage(ex.getMessage());
      messageBox.open();
      }

    }
    
  public static void saveConfigurationFile(String fileName, Collection<Subsystem> subsystems, List<String> includes) throws IOException
    {
    // Appends the extension when missing, e.g. conf becomes conf.nfs while conf.nfs stays
    // unchanged.
    if (!fileName.endsWith(".nfs"))
        fileName +=".nfs";
          
    File file = new File(fileName);
    // Its result is ignored; FileOutputStream then creates or truncates the file either way.
    file.createNewFile();
      
    Writer writer = new BufferedWriter(new OutputStreamWriter(
                   new FileOutputStream(file), "UTF8"));
      
    PrintWriter outFile = new PrintWriter(writer);
    outFile.println("----------Project includes------------");
    // A null include list writes just the header line.
    if (includes != null)
      {
      for (String anInclude : includes)
        {
        outFile.println("INCLUDE: " + anInclude);
        }
      }
      
    outFile.println("----------Subsystem configuration-----");
    for (Subsystem sub : subsystems)
      {
      outFile.println("@"+sub.getName());
      for (FolderElement fe : sub.getElements())
        {
        String relativePath = fe.getRelativePath();
        // An empty relative path means the root folder itself and is written as a dot.
        if (relativePath.length()==0)
          {
          relativePath+=".";
          }
        outFile.println(relativePath);
        } 
      }
    outFile.flush();
    outFile.close();
    // PrintWriter does not throw on write errors, so the error flag is checked after closing and
    // turned into an IOException.
    if (outFile.checkError())
      throw new IOException("Could not write configuration file " + fileName);
    }
  }
