/*
 * Feeds a JFace tree whose input is a map of subsystems: the map's values form the top level, each
 * subsystem lists its folder elements, and anything else has no children.
 */
package com.allenex.infusion.wizard.subsystems;

import java.util.Map;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for the subsystem tree
 */
public class SubsystemTreeContentProvider implements ITreeContentProvider
{
private final Map<String, Subsystem> root;
  
public SubsystemTreeContentProvider(Map<String, Subsystem> root)
    {
    this.root = root;
    }
    
public void dispose()
    {
    // do nothing
    }
        
public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    // do nothing
    }

public Object[] getChildren(Object parentElement)
    {
    if (parentElement instanceof Map)
      {
      // Unchecked cast; only the values are used, so the key type never matters here.
      return ((Map<String,Subsystem>)parentElement).values().toArray();      
      }
    else if (parentElement instanceof Subsystem)
      {
      return ((Subsystem) parentElement).getElements().toArray();
      }
    else
      {
      return new FolderElement[0];
      }
    }

public Object[] getElements(Object inputElement)
    {
    // same as get children
    return getChildren(inputElement);
    }

    
public Object getParent(Object element)
    {
    // Folder elements report their container, which is null when unassigned; subsystems report the
    // map given to the constructor as parent.
    if (element instanceof FolderElement)
      {
      return ((FolderElement)element).getContainerSubsystem();
      }
    else
      {
      if (element instanceof Subsystem)      
        return root;
      else
        return null;
      }      
    }
    
public boolean hasChildren(Object element)
    {
    // Builds the full child array just to test for emptiness.
    if (getChildren(element).length > 0)
        return true;
    else
        return false;
    }
    

}
