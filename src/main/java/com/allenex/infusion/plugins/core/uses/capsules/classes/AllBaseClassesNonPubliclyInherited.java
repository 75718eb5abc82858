package com.allenex.infusion.plugins.core.uses.capsules.classes;

import com.allenex.memoria.core.InheritanceRelation;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 *  all base classes that are protected or private inherited
 *
 */
public class AllBaseClassesNonPubliclyInherited
     extends GroupBuilder
{
   /**
    * Registers this builder under its group name, a description and the entity kind "class" it
    * applies to.
    */
   public AllBaseClassesNonPubliclyInherited()
   {
      super( "all base classes nonpublicly inherited", "private and protected inheritance", "class" );
   }

   /**
    * Returns the group.
    */
   public ArrayList buildGroup( AbstractEntityInterface aClass )
   {
      // set up grouping list
      ArrayList     result = new ArrayList();

      // sanity check - inappropriate types
      if ( !( aClass instanceof com.allenex.memoria.core.Class ) )
      {
         // Any entity that is not a memoria Class yields an empty group rather than an error.
         return result;

      } // if

      // set up conversion instance of class
      com.allenex.memoria.core.Class         memoriaClass  = (com.allenex.memoria.core.Class) aClass;

      // get relation list
      ModelElementList<InheritanceRelation> relationAsSubClass = memoriaClass.getRelationAsSubClass();

      // loop through each relation - adding the parent class if non-public inheritance
      for ( InheritanceRelation inheritanceRelation: relationAsSubClass )
      {
         // Only private or protected inheritance qualifies; a public relation adds nothing, so a
         // class with no non-public parents yields an empty list.
         if ( inheritanceRelation.isPrivate()
              || inheritanceRelation.isProtected()
            )
         {
            // add entity to group
            result.add( inheritanceRelation.getSuperClass() );

         } // if

      } // for

      // A superclass reached through two non-public relations appears twice, since this list is
      // never deduplicated.
      return result;
   }
}
