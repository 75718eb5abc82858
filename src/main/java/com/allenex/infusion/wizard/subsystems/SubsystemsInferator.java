package com.allenex.infusion.wizard.subsystems;

import com.allenex.util.configurator.OSSubsystem;
import com.allenex.util.configurator.SubsystemConfiguration;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Assigns each folder to a subsystem, either because a subsystem already lists it or because a
 * subsystem lists one of its ancestor folders.
 */
public class SubsystemsInferator
{
   /**
    * Returns false if at least one folder could not be assigned. An empty collection returns true.
    * The configuration's subsystems may be changed as a side effect.
    */
   public boolean inferSubsystemsConfiguration(Collection<FolderElement> folderElements, SubsystemConfiguration subsystemConfiguration)
   {
      boolean handledAllSubsystems = true;
       
      // first find the subsystems that contain the folder
      for (FolderElement folderElement : folderElements)
      {
         // first check if the folder is part of a subsystem
         OSSubsystem containerSubsystem = findContainerSubsystem(folderElement.getAbsolutePath(), subsystemConfiguration);
         
         // if the folder is part of a subsystem, we are done
         if (containerSubsystem != null)
        	 continue;
         
         // otherwise try to assign it to the subsystem of one of its parent folders
         if (inferSubsystemBasedOnPath(folderElement, subsystemConfiguration))
            continue;
         
         // otherwise, we were not able to classify the folder
         handledAllSubsystems = false;
         // Folders that are not assigned are only reported here. Processing goes on with the next
         // folder.
         System.out.println("file '" + folderElement.getRelativePath() + "' unassigned");
      }
      
      return handledAllSubsystems;
   }
   
   /**
    * Matches exact absolute path strings only, so a path that differs just by a trailing separator
    * will not match. Returns the first subsystem in configuration order, or null.
    */
   private OSSubsystem findContainerSubsystem(String absoluteFolderPath, SubsystemConfiguration subsystemConfiguration)
   {
      List<OSSubsystem> allSubsystems = subsystemConfiguration.getAllSubsystems();
      for (OSSubsystem osSubsystem : allSubsystems)
      {
         Set<File> allFolders = osSubsystem.getAllFolders();
         for (File folder : allFolders)
         {
            if (absoluteFolderPath.equals(folder.getAbsolutePath()))
               return osSubsystem;
         }
      }
      return null;
   }
   
   /**
    * Walks up from the folder's parent toward the root, one path element at a time. The folder is
    * added to the first subsystem that contains an ancestor, so the nearest ancestor wins.
    */
   private boolean inferSubsystemBasedOnPath(FolderElement folderElement, SubsystemConfiguration subsystemConfiguration)
   {
      // The root loses its trailing separator so that joining it with one separator below does not
      // produce a doubled separator.
      String rootPath = removeTrailingSeperator(folderElement.getRootPath());
      
      String relativePath = folderElement.getRelativePath();
      if (relativePath.startsWith(File.separator))
         relativePath = relativePath.substring(1);
      
      // remove the trailing file seperator if necessary
      relativePath = removeTrailingSeperator(relativePath);
         
      // An empty relative path is the root itself. It is reported as handled without being added
      // to any subsystem.
      if (relativePath.isEmpty())
         return true;
      
      // A single-element path such as "a" has no separator, so the loop never runs. The root
      // itself is never checked as an ancestor. For example, "a/b/c" checks root/a/b and then
      // root/a.
      while (relativePath.indexOf(File.separator) != -1)
      {
         // remove last path element
         relativePath = relativePath.substring(0, relativePath.lastIndexOf(File.separator));
         String absoluteFolderPath = rootPath + File.separator + relativePath;
         
         OSSubsystem containerSubsystem = findContainerSubsystem(absoluteFolderPath, subsystemConfiguration);
         if (containerSubsystem != null)
         {
            System.out.println("file '" + folderElement.getRelativePath() + "' assigned to subsystem @" + containerSubsystem.getName());
            // This changes the subsystem's folder set, so later folders in the same run can match
            // this folder as an ancestor.
            containerSubsystem.addFolder(folderElement.getFileObject());
            return true;
         }
      }      
      return false;
   }

   /**
    * Removes at most one trailing separator. For example, "x//" becomes "x/".
    */
   private String removeTrailingSeperator(String aString)
   {
      if (aString.endsWith(File.separator))
         aString = aString.substring(0, aString.length() - 1);
      return aString;
   }

}
