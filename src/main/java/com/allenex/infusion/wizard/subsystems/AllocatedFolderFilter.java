/*
 * Viewer filter that shows only folder elements not yet assigned to any subsystem; every other
 * element is hidden.
 */
package com.allenex.infusion.wizard.subsystems;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class AllocatedFolderFilter extends ViewerFilter
  {
  public boolean select(Viewer viewer, Object parentElement, Object element)
    {
    if (element instanceof FolderElement && (((FolderElement)element).getContainerSubsystem() == null))
      return true;
    else
      return false;
    } 
  }
