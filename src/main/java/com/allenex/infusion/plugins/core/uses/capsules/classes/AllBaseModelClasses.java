package com.allenex.infusion.plugins.core.uses.capsules.classes;

import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AllBaseModelClasses
     extends GroupBuilder
{
   private static final long serialVersionUID = 8335618701887994122L;

   /**
    * Creates a new AllBaseModelClasses object.
    */
   public AllBaseModelClasses()
   {
      super( "all base model classes", "all model super classes of the current type", "class" );

   }

   /**
    * Adds to allClasses the non-interface ancestors of anEntity, recursing only through model
    * classes; library ancestors are added and then taken out again.
    */
   private void findAllAncestors (DataAbstraction anEntity, Set allClasses)
   {
      // get all base classes as a model element list
      ModelElementList<DataAbstraction> baseClassGroup = anEntity.getAncestorsList();

      // add all and get rid if interfaces
      ModelElementList<DataAbstraction> baseClassNoIntGroup = new ModelElementList<DataAbstraction>();
      // Interfaces are dropped before anything reaches the shared set.
      for (DataAbstraction dataAbstraction : baseClassGroup)
      {
         if (! dataAbstraction.isInterface())
         {
            baseClassNoIntGroup.add(dataAbstraction);
         } // if
      } // for

      // now remove the classes that were already collected
      baseClassNoIntGroup.removeAll( allClasses );

      // add elements from ModelElementList
      allClasses.addAll( baseClassNoIntGroup );

      // Iterates only the newly added ancestors, so a class already collected is never expanded
      // twice and a cycle cannot recurse forever.
      for ( DataAbstraction aBaseClass : baseClassNoIntGroup )
      {

         // statute 1 marks a model class
         if ( aBaseClass.getStatute() == 1 )
         {

            if ( ! aBaseClass.isInterface())
            {

               // find it's baseclasses recursively
               findAllAncestors( aBaseClass, allClasses );
            } else
            {
               // The list was already filtered of interfaces, so this branch is not reached with
               // the list as built here.
               allClasses.remove( aBaseClass );
            }
         }
         else
         {
            // Ancestors that are not model classes (statute other than 1) are removed, and their
            // own ancestors are never visited.
            allClasses.remove( aBaseClass );
         }

      }
   }

   /**
    * Returns the model superclasses of a class in no fixed order, since the result comes from a
    * HashSet.
    */
   public ArrayList buildGroup(AbstractEntityInterface anEntity) {

      // do not process anything but classes
      if ( !( anEntity instanceof DataAbstraction ) )
      {
         return (new ArrayList());
      } // if

      // do not process interfaces
      if (((DataAbstraction)anEntity).isInterface())
      {
         // An interface as the starting point gives an empty group.
         return ( new ArrayList() );
      } // if

      // set up set of classes (required to remove duplicates)
      Set            allClasses  = new HashSet();

      // find all model ancestors
      findAllAncestors( (DataAbstraction) anEntity, allClasses );

      return new ArrayList(allClasses);
   }

}
