/*
 * Supplies table rows from a HashMap input by returning its values; any other input gives an empty
 * array.
 */
package com.allenex.infusion.wizard.subsystems;

import java.util.HashMap;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class TableContentProvider implements IStructuredContentProvider
{

   @Override
   public void dispose()
   {
   }

   @Override
   public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
   {
   }

   @Override
   public Object[] getElements(Object inputElement)
   {
      // A null input fails this check as well, so it also yields an empty row set.
      if (inputElement instanceof HashMap<?, ?>)
      {
         HashMap<?, ?> allFolderElements = (HashMap<?, ?>) inputElement;
         // Row order follows the map's iteration order, not insertion order.
         return allFolderElements.values().toArray();
      }
      else
         return new FolderElement[0];
   }

}
