/*
 * Returns a data abstraction's descendant list as its derived types group without further
 * recursion, and an empty list for any other kind of entity.
 */
package com.allenex.infusion.plugins.core.uses.capsules.classes;

import com.allenex.memoria.core.DataAbstraction;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class DerivedTypes
     extends GroupBuilder
{
   private static final long serialVersionUID = 4706588962395687527L;

   public DerivedTypes()
   {
      super( "derived types", "Sub types of the current type", "class" );

   }

   /**
    * Returns the group.
    */
   public ArrayList buildGroup( AbstractEntityInterface anEntity )
   {
      // Other entities get a fresh empty list instead of a failing cast to DataAbstraction.
      if ( !( anEntity instanceof DataAbstraction ) )
      {
         return new ArrayList();
      } // if

      return ( (DataAbstraction) anEntity ).getDescendants();
   }
}
