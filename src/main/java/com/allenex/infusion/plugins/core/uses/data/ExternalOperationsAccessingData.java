package com.allenex.infusion.plugins.core.uses.data;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class ExternalOperationsAccessingData
     extends GroupBuilder
{
   public ExternalOperationsAccessingData()
   {
      super( "external operations accessing data", "", new String[] { "attribute", "variable" } );
   }

   /**
    * The parameter is cast to Variable with no type check, so a non-variable entity throws
    * ClassCastException.
    */
   public ArrayList buildGroup( AbstractEntityInterface anAttribute )
   {
      // typecast parameter to variable
      Variable attribute = (Variable) anAttribute;

      // get operations belonging to class
      AbstractEntityInterface containerClass = anAttribute.container();
      // Operations of the owning class, made distinct, are what gets removed from the result at
      // the end.
      GroupEntity internal = containerClass.getGroup("internal operations").union(containerClass.getGroup("method group")).distinct();
      GroupEntity hierarchy = anAttribute.getGroup("hierarchy methods accessing data");

      // start group entity
      GroupEntity wholeGroup = new GroupEntity( new ArrayList() );

      // time to loop over access list
      ModelElementList<Access> accessList = attribute.getAccessList();
      if ( accessList != null )
      for (Access access : accessList)
      {
         // loop through instances
         ArrayList<Location> instanceList = access.getInstanceList();
         for (Location location : instanceList)
         {
            // For unknown or variable receivers any model function is kept, since the accessed
            // object may belong to another instance.
            if ( location.getKind() == Location.Kind.UNKNOWN_RECEIVER
                 || location.getKind() == Location.Kind.VARIABLE_RECEIVER )
            {
               // for unknown receivers we presume to include the function if:
               // the scope of the access is a model function (statute 1)

               Function function = (Function) access.getBody().getScope();

               if ( function.getStatute() == 1 )
               {
                  wholeGroup.add( function );

               } // if
            }
            else if (location.getKind() == Location.Kind.NO_RECEIVER)
            {
               // include model functions that are not hierarchy methods accessing this data
               Function function = (Function) access.getBody().getScope();

               // Without a receiver, functions already counted as hierarchy methods accessing this
               // data are left out.
               if ((function.getStatute() == 1) && ! hierarchy.isInGroup( function) )
               {
                  wholeGroup.add( function );

               } // if

            } // if

         } // for

      } // for

      // Duplicates come in when one function accesses the attribute at several locations; they are
      // removed before the class's own operations are excluded.
      wholeGroup = wholeGroup.distinct();
      return wholeGroup.exclude(internal).getElements();
   }
}
