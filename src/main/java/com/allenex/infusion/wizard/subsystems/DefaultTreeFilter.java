package com.allenex.infusion.wizard.subsystems;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * View filter that keeps only subsystems and folder elements
 */
public class DefaultTreeFilter extends ViewerFilter
  {
  /**
   * Only Subsystem and FolderElement rows are shown; anything else is hidden.
   */
  public boolean select(Viewer viewer, Object parentElement, Object element)
    {
    if (element instanceof Subsystem || element instanceof FolderElement)
      return true;
    else
      return false;
    } 
  }
