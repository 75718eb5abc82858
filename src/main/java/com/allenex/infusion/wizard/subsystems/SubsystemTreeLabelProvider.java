package com.allenex.infusion.wizard.subsystems;

import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;

/**
 * Label provider for the subsystem tree: a subsystem shows its name in bold, a folder its path
 * relative to the source root.
 */
public class SubsystemTreeLabelProvider extends LabelProvider implements IFontProvider
{
public SubsystemTreeLabelProvider()
    {
    super();
    }

public String getText(Object element)
    {
    if (element instanceof Subsystem)
      {
      return ((Subsystem) element).getName();
      }
    else if (element instanceof FolderElement)
      {
      return ((FolderElement) element).getDisplayName();
      }
    else
      {
      // Other elements fall back to LabelProvider: toString of the element, or "" for null.
      return super.getText(element);
      }
    }

/**
 * Subsystems use the bold variant of the system font; other rows keep the tree's font (null).
 */
public Font getFont(Object element)
    {
    if (element instanceof Subsystem)
      {
      // Only the first FontData of the system font is used.
      FontData systemFont = Display.getCurrent().getSystemFont().getFontData()[0];
      // The font is shared through the cache and must not be disposed here. It lives until its
      // display is disposed.
      return SWTResourceManager.getFont(systemFont.getName(), systemFont.getHeight(), SWT.BOLD);
      }
    return null;
    }
}
