package com.allenex.infusion.wizard.subsystems;

import org.eclipse.jface.viewers.ColumnLabelProvider;

/**
 * Label provider for subsystem name label
 * Subclasses must override getColor etc. if want to 
 * perform e.g. color coding. 
 */
public class SubsystemNameLabelProvider extends ColumnLabelProvider
{
public SubsystemNameLabelProvider()
  {
  super();
  } 

public String getText(Object element)
    {
    if(element instanceof FolderElement)
      {
      FolderElement felem = (FolderElement) element;
      Subsystem s = felem.getContainerSubsystem();
      return (s!=null) ? s.getName() : "";
      }
    else
      {
      return "Error!";
      }  
    }
}
