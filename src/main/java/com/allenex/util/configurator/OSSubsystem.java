/*
 * A named subsystem and its set of folders. New folders are added to that set.
 */
package com.allenex.util.configurator;

import java.io.File;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class OSSubsystem implements Serializable
{

   private static final long serialVersionUID = 3733843559378886659L;
   private final String name;
   private final Set<File> allFolders;


   public OSSubsystem(String name, Set<File> allFolders)
   {
      this.name = name;
      // The caller's set is stored as is, so later changes to it show up here.
      this.allFolders = allFolders;
   }

   public OSSubsystem(String name)
   {
      this.name = name;
      this.allFolders = new HashSet<>();
   }

   public void addFolder(File file)
   {
      allFolders.add(file);
   }

   public String getName()
   {
      return name;
   }

   public Set<File> getAllFolders()
   {
      // This returns the live set, so changes made by callers alter the subsystem.
      return allFolders;
   }

   
}
