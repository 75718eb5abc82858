package com.allenex.infusion.plugins.core.uses.capsules.classes;

import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AllDerivedTypes
     extends GroupBuilder
{
   private static final long  serialVersionUID = 4706588962395687527L;
   /**
    * Created anew in buildGroup; the recursion depends on it being non-null, so findAllDescendants
    * must not be called before buildGroup.
    */
   private Set                visitedClasses;

   /**
    * Creates a new AllDerivedTypes object.
    */
   public AllDerivedTypes()
   {
      super( "all derived types", "All sub types of the current type (recursive).", "class" );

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
      this.visitedClasses = new HashSet();

      // set up set of descendants
      Set   allClasses  = new HashSet();

      // accumulate found results
      allClasses.addAll( findAllDescendants( (DataAbstraction) anEntity ) );

      // result
      return new ArrayList( allClasses );

   }

   /**
    * Collects every descendant reachable from anEntity; each type is expanded at most once per
    * buildGroup call.
    */
   private Set findAllDescendants( DataAbstraction anEntity )
   {
      // set up result Set
      Set            allClasses        = new HashSet();

      // get the full list of derived types
      ModelElementList<DataAbstraction> derivedClassGroup = anEntity.getDescendants();

      // add everything to the main list
      allClasses.addAll( derivedClassGroup );

      // mark this class as visited
      visitedClasses.add( anEntity );

      // get derived classes of each
      for ( DataAbstraction aDerivedClass : derivedClassGroup )
      {
         // The visited check is what stops recursion on cyclic or diamond-shaped descendant
         // graphs.
         if ( !visitedClasses.contains( aDerivedClass ) )
         {
            // add sub classes recursively
            allClasses.addAll( findAllDescendants( aDerivedClass ) );
         } // if
      } // for

      return allClasses;
   }
}
