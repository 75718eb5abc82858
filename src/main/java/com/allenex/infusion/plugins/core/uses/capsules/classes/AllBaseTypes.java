package com.allenex.infusion.plugins.core.uses.capsules.classes;

import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AllBaseTypes
     extends GroupBuilder
{
   private static final long serialVersionUID = 4706588962395687527L;
   /**
    * Reset on every buildGroup call; it is shared with the recursion, so concurrent calls on one
    * instance would interfere.
    */
   private Set          visitedClasses;

   /**
    * Creates a new AllBaseTypes object.
    */
   public AllBaseTypes()
   {
      super( "all base types", "All super types of the current type (recursive).", "class" );

   }

   /**
    * Returns the group.
    */
   public ArrayList buildGroup( AbstractEntityInterface anEntity )
   {
      // is this even the correct type?
      if ( !( anEntity instanceof DataAbstraction ) )
      {
         return new ArrayList();
      } // if

      // set up set of visited classes
      this.visitedClasses    = new HashSet();

      // set up set of ancestors
      Set            allClasses  = new HashSet();

      // collect all ancestors recursively
      allClasses.addAll( findAllAncestors( (DataAbstraction)anEntity ) );

      // Order is unspecified because the result is copied from a HashSet.
      return new ArrayList( allClasses );
   }

   /**
    * Returns every ancestor reachable from anEntity, interfaces included; the visited set stops
    * repeated walks through diamond-shaped hierarchies.
    */
   private Set findAllAncestors( DataAbstraction anEntity )
   {
      // set up result Set
      Set            allClasses        = new HashSet();

      // get the full list of base types
      ModelElementList<DataAbstraction> derivedClassGroup = anEntity.getAncestorsList();

      // add everything to the main list
      allClasses.addAll( derivedClassGroup );

      // mark this class as visited
      visitedClasses.add( anEntity );

      // get base classes of each
      for ( DataAbstraction aBaseClass : derivedClassGroup )
      {
         // Already visited types are skipped, but their direct ancestors were added above, so the
         // union stays complete.
         if ( !visitedClasses.contains( aBaseClass ) )
         {
            // add base classes recursively
            allClasses.addAll( findAllAncestors( aBaseClass ) );
         } // if
      } // for

      return allClasses;
   }
}
