/*
 * Returns a data abstraction's ancestor list as its base types group, one level only with no
 * recursion, and an empty list for any other entity.
 */
package com.allenex.infusion.plugins.core.uses.capsules.classes;

import com.allenex.memoria.core.DataAbstraction;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Base types.
 *
 */
public class BaseTypes
     extends GroupBuilder
{
   private static final long serialVersionUID = 4706588962395687527L;

   public BaseTypes()
   {
      super( "base types", "Super types of the current type.", "class" );

   }

   /**
    * Returns the group.
    */
   public ArrayList buildGroup( AbstractEntityInterface anEntity )
   {
      // only data abstractions have base types
      if ( !( anEntity instanceof DataAbstraction ) )
      {
         return new ArrayList();

      } // if

      // The ancestor list can be returned as the declared ArrayList, so ModelElementList is an
      // ArrayList subtype.
      return ( (DataAbstraction) anEntity ).getAncestorsList();
   }
}
