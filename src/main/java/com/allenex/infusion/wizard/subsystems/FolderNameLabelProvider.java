package com.allenex.infusion.wizard.subsystems;

import org.eclipse.jface.viewers.ColumnLabelProvider;

/**
 * Label provider for folder name label
 * Subclasses must override getColor etc. if want to 
 * perform e.g. color coding. 
 */
public class FolderNameLabelProvider extends ColumnLabelProvider
{
public FolderNameLabelProvider()
  {
  super();
  } 

public String getText(Object element)
    {
    if(element instanceof FolderElement)
      {
      FolderElement felem = (FolderElement) element;
      return felem.getDisplayName();
      }
    else
      {
      // Only FolderElement rows are expected; any other row shows a marker text.
      return "Error!";
      }  
    }
}
