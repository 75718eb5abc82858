package com.allenex.infusion.wizard.subsystems;

import java.io.File;
import java.util.List;

/**
 * A folder shown in the subsystem wizard. Paths are shown relative to the shared static rootPath,
 * or to the root saved when the element was made.
 */
public class FolderElement
{
private File fileObject;
private Subsystem containerSubsystem;
private String savedRootPath;

/**
 * Shared by every element created without saveRoot; init changes it, which moves those elements'
 * display paths.
 */
public static String rootPath = "";
 
public FolderElement(File f, boolean saveRoot)
    {
    fileObject = f;
    containerSubsystem = null;
    if (saveRoot)
      {
      savedRootPath = rootPath;
      }
    }

public String getDisplayName()
    {
    // path + filename without rootPath
    String name = fileObject.getAbsolutePath().substring(getRootPath().length());
    // if file under rootFolder, then strip of leading separator
    if (name.startsWith(File.separator))
        {
        name = name.substring(1);
        }
        
    // if filename still empty
    if (name.equals(""))
        {
        // The root folder itself is displayed as a lone separator instead of an empty name.
        name = File.separator;
        }
    return name;
    }

public String getRelativePath()
    {
    // path + filename without rootPath
    String name = fileObject.getAbsolutePath().substring(getRootPath().length());
    // if file under rootFolder, then strip of leading separator
    if (name.startsWith(File.separator))
        {
        name = name.substring(1);
        }
        
    return name;
    }

public String getRootPath()
  {
  if (savedRootPath!=null)
    return savedRootPath;
  else
    return rootPath;
  }
    
public String getAbsolutePath()
    {
    return fileObject.getAbsolutePath();
    }

public Subsystem getContainerSubsystem()
    {
    return containerSubsystem;
    }

public void setContainerSubsystem(Subsystem s)
    {
    containerSubsystem = s;
    }

/**
 * @return Object Pointer to File Object
 */
public File getFileObject()
  {
  return fileObject;
  }
    
  /**
   * Sets rootPath to the longest run of path segments common to every entry, ending in a
   * separator. For example "/a/b/x" and "/a/b/y" give "/a/b/". Throws on an empty list.
   */
  public static void init(List<File> root)
    {
    String result = "";
    if (root.size()==1)
      {
      // the root folder will be empty!
      rootPath = ((File)root.get(0)).getPath();
      return;
      }

    boolean stillSame = true;
    int k = 0;
    while (stillSame)
      {
      int i;
      File file;

      // get first element 
      file = root.get(0);

      String path = file.getPath();
      String separator = File.separator;
      // split takes a regex, so the backslash must be escaped
      if (separator.equals("\\"))
                        separator = "\\\\";
      String [] firstFolderTokens = path.split(separator);

      String toMatch = "";
      if (firstFolderTokens.length > k)
        {

        toMatch = firstFolderTokens[k];
        
  // now compare with other paths
        for( i=1;i<root.size();i++)
          {
          String firstFolder = root.get(i).getPath();
          String [] split = firstFolder.split(separator);
          if(split.length > k)
            {
          if(!toMatch.equals(split[k]))   
            {
            stillSame=false;
            }
            }
          else
            {
          stillSame=false;
            }
          }
        if (stillSame) 
          result = result + toMatch + File.separator;
        }
      else
        {
        stillSame=false;
        }
      // Runs until a segment differs, a path runs out of segments, or the first path does, so it
      // always stops.
      k++;
      }
    rootPath = result;
    } 


}
