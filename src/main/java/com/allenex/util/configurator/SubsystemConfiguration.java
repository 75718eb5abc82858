/*
 * Holds root folders and an ordered list of named subsystems, each a set of folders. It parses
 * these from a sectioned text config. Importers split a path-separator list into existing
 * directories. Then readConfigFile skips to the subsystem header, opens a subsystem at each
 * "@name" line and adds following lines as folders under FolderElement.rootPath. Separate scanners
 * collect "INCLUDE: " lines before the macros header and "MACRO: " lines before the subsystem
 * header. Read errors are printed, not thrown; the one exception is opening the file in
 * importSubsystemsFromFile.
 */
package com.allenex.util.configurator;

import com.allenex.infusion.wizard.subsystems.FolderElement;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubsystemConfiguration implements Serializable
{


   private static final long serialVersionUID = 5821433621415062699L;

   /**
    * Headers and delimiters are matched against whole lines or line prefixes, so their exact
    * spacing and dash counts matter.
    */
   public static final String  INCLUDE_DELIMITER = "INCLUDE: ";
   public static final String  PROJECT_LANG ="----------Project Language------------";
   public static final String  PROJECT_NAME ="----------Project Name----------------";
   public static final String  FILE_PATH ="----------File path-------------------";
   public static final String  SUBSYSTEM_CONFIGURATION ="----------Subsystem configuration-----";
   public static final String  PROJECT_INCLUDES ="----------Project includes------------";
   public static final String  PROJECT_MACROS ="----------Project macros--------------";
   public static final String  MACRO_DELIMITER ="MACRO: ";
   public static final String  IGNORED_FOLDERS = "IGNORED_FOLDERS";
   public static final String  TEST_FOLDERS  = "TEST_FOLDERS";
   
   /**
    * Subsystems keep the order in which readConfigFile meets their "@" lines.
    */
   private final List<OSSubsystem> allSubsystems = new ArrayList<OSSubsystem>();
   private final List<File> root;

   public SubsystemConfiguration(String paths)
   {
      root = new ArrayList<File>();

      // Entries that are not existing directories are dropped. For example, "src:build.xml" on
      // Unix keeps only src.
      String sourcePaths[] = paths.split(File.pathSeparator);
      for (int i = 0; i < sourcePaths.length;i ++)
      {
          String sourcePath = sourcePaths[i];            
          File file = new File(sourcePath);
          if (file.isDirectory())            
              root.add(file);
      }
   }
       
   public SubsystemConfiguration(List<File> root)
   {
      // The given list is kept as is.
      this.root = root;
   }

   public void addSubsystem(OSSubsystem osSubsystem)
   {
      allSubsystems.add(osSubsystem);
   }

   public List<OSSubsystem> getAllSubsystems()
   {
      // This returns the live list, so callers can add to or remove from it.
      return allSubsystems;
   }

   public List<File> getRoot()
   {
      return root;
   }

   public static SubsystemConfiguration importFromStream(String rootPath, BufferedReader bufferedReader)
   {
      // scan the files
      ArrayList<File> allFolders = new ArrayList<File>();
      
      String sourcePaths[] = rootPath.split(File.pathSeparator);
      for (int i = 0; i < sourcePaths.length; i++)
      {
         String sourcePath = sourcePaths[i];
         File file = new File(sourcePath);
         if (file.isDirectory())
            allFolders.add(file);
      };
      
      // FolderElement.init runs before parsing because readConfigFile builds folder paths from the
      // static FolderElement.rootPath.
      FolderElement.init(allFolders);
      return importFromStream(allFolders, bufferedReader);
   }
   
   public static SubsystemConfiguration importFromStream(List<File> root, BufferedReader stream)
   {
      SubsystemConfiguration config = new SubsystemConfiguration(root);
      readConfigFile(config,stream);
      return config;
   }

   public static boolean readConfigFile(SubsystemConfiguration subsystemConfiguration,
         BufferedReader myInput)
   {
      return readConfigFile(subsystemConfiguration, myInput, false);
   }

   public static boolean readConfigFile(SubsystemConfiguration subsystemConfiguration,
         BufferedReader myInput, boolean keepMissingFiles)
   {
      // Read the configuration files
      String aLine;
      try
      {
         // Parse everything before the section that describes the subsystem
         // configuration
         OSSubsystem currentSubsystem = null;

         aLine = myInput.readLine();
         // This loop skips the leading sections. If the header is never found, the reads that
         // follow return null and no subsystems are added.
         while (aLine != null && aLine.compareTo(SUBSYSTEM_CONFIGURATION)!=0)
         {
            aLine = myInput.readLine();
            if (aLine != null && aLine.compareTo(SUBSYSTEM_CONFIGURATION)==0)
               break;
         }

         // Parse the section that describes the subsystem configuration
         aLine = myInput.readLine();
         while (aLine != null)
         {

            // Blank lines are skipped and do not end the current subsystem.
            if (aLine.trim().equals(""))
            {
               aLine = myInput.readLine();
               continue;
            }
            else if (aLine.startsWith("@"))
            // It's the name of a new subsystem
            {
               // The previous subsystem is stored only when the next "@" line begins, so the last
               // one needs the call after the loop.
               if (currentSubsystem != null)
                  subsystemConfiguration.addSubsystem(currentSubsystem);

               // For example, "@ core " names a subsystem "core".
               currentSubsystem = new OSSubsystem(aLine.substring(1).trim());
            }
            else if (currentSubsystem == null)
               return false;
            else
            {
               // "." stands for the root itself and becomes rootPath plus a trailing separator.
               if (aLine.trim().equals("."))
                  aLine = "";

               // It's the name of a new folder within the subsystem
               File newFile = new File(FolderElement.rootPath
                     + System.getProperty("file.separator") + aLine.trim());
               // Folders that do not exist are dropped unless keepMissingFiles is set.
               if (keepMissingFiles || newFile.exists())
                  currentSubsystem.addFolder(newFile);
            }
            aLine = myInput.readLine();
         }

         // pass the last subsystem to the configuration
         if (currentSubsystem != null)
            subsystemConfiguration.addSubsystem(currentSubsystem);
         return true;

      }
      catch (FileNotFoundException e)
      {
         e.printStackTrace();
      }
      catch (IOException e)
      {
         e.printStackTrace();
      }
      // Reached only when reading throws; subsystems stored before the error stay in the
      // configuration.
      return false;
   }

   public static SubsystemConfiguration importSubsystemsFromFile(String path,
         String configurationFile, boolean keepMissingFiles) throws IOException
   {
      // scan the files
      ArrayList<File> allFolders = new ArrayList<File>();

      final String sourcePaths[] = path.split(File.pathSeparator);
      for (int i = 0; i < sourcePaths.length;i ++)
      {
          String sourcePath = sourcePaths[i];
          File file = new File(sourcePath);
          if (file.isDirectory())
              allFolders.add(file);
      }
      
      // An exception while opening or decoding the file propagates to the caller instead of being
      // caught.
      FileInputStream fileInputStream = new FileInputStream(configurationFile);
      Reader in = new InputStreamReader(fileInputStream, "UTF-8");
      BufferedReader bufferedReader = new BufferedReader(in);

      // The string constructor splits the path again, so root holds the same existing directories.
      SubsystemConfiguration subsystemConfiguration = new SubsystemConfiguration(path);
      // The boolean result is not checked, so a config that fails to parse still returns a
      // configuration, possibly empty.
      readConfigFile(subsystemConfiguration,bufferedReader, keepMissingFiles);
      bufferedReader.close();
      return subsystemConfiguration;
   }

   /**
    * Function that parses a config file and returns the includes of the project
    * @param configurationFile
    * @return List of strings with the includes
    */
   public static List<String> importIncludedFoldersFromFile(String configurationFile)
   {
      // If the file is missing, the FileNotFoundException is caught below and an empty list is
      // returned.
      List<String> includeFiles = new ArrayList<String>();
      BufferedReader bufferedReader = null;
      try
      {
         FileInputStream fileInputStream = new FileInputStream(
               configurationFile);
         Reader in = new InputStreamReader(fileInputStream, "UTF-8");
         bufferedReader = new BufferedReader(in);

         // Headers are compared after trimming, but the "INCLUDE: " prefix must start the line.
         // For example, "INCLUDE: src/inc " gives "src/inc", while an indented include line is
         // ignored.
         String line;
         // Read the line
         while ((line = bufferedReader.readLine()) != null)
         {
            // check if we have reached the end of the files to be included
            if (line.trim().compareTo(PROJECT_MACROS) == 0)
               break;
            
            // skip the section header
            if (line.trim().compareTo(PROJECT_INCLUDES) == 0)
               continue;

            // Add the name into the array list
            if (line.startsWith(INCLUDE_DELIMITER))
               includeFiles.add(line.substring(INCLUDE_DELIMITER.length())
                                    .trim());

         }
      }
      catch (IOException e)
      {
         // A read error is printed, and the includes collected so far are still returned.
         e.printStackTrace();
      }
      finally
      {
         // close the buffer
         if (bufferedReader != null)
         {
            try
            {
               bufferedReader.close();
            }
            catch (IOException e)
            {
               e.printStackTrace();
            }
         }
      }

      return includeFiles;
   }

   /**
    * Function that parses a config file and returns the macros of the project
    * @param configurationFile
    * @return List of strings with the macros
    */
   public static List<String> importMacrosFromFile(String configurationFile)
   {
      List<String> macros = new ArrayList<String>();
      BufferedReader bufferedReader = null;
      try
      {
         FileInputStream fileInputStream = new FileInputStream( configurationFile);
         Reader in = new InputStreamReader(fileInputStream, "UTF-8");
         bufferedReader = new BufferedReader(in);

         String line;
         // Read the line
         while ((line = bufferedReader.readLine()) != null)
         {
            // Scanning stops at the subsystem header, so macros must appear before it.
            if (line.trim().compareTo(SUBSYSTEM_CONFIGURATION) == 0)
               break;
            
            // Add the name into the array list
            if (line.startsWith(MACRO_DELIMITER))
               macros.add(line.substring(MACRO_DELIMITER.length()).trim());
         }
      }
      catch (IOException e)
      {
         // A missing or unreadable file gives an empty or partial list.
         e.printStackTrace();
      }
      finally
      {
         // close the buffer
         if (bufferedReader != null)
         {
            try
            {
               bufferedReader.close();
            }
            catch (IOException e)
            {
               e.printStackTrace();
            }
         }
      }

      return macros;
   }
   
}
