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

public class HierarchyMethodsAccessingData
     extends GroupBuilder
{
   private static final long serialVersionUID = -1428290754225538153L;

   public HierarchyMethodsAccessingData()
   {
      super( "hierarchy methods accessing data", "", new String[] { "attribute" } );

   }

   /**
    * Returns the group.
    */
   public ArrayList buildGroup( AbstractEntityInterface anAttribute )
   {
      // Only iterate if there are potential hierarchy methods - if there is nothing here, there is nothing there
      GroupEntity first = anAttribute.getGroup( "incoming accessing model operations" );
      // With no model operations accessing the attribute, the empty list of that group is returned
      // directly.
      if (first.size() == 0)
      {
         // if there are no model operations accessing then there can be no operations accessing from a hierarchy
         return first.getElements();

      } // if

      // typecast anAttribute to a memoria variable
      Variable variable = (Variable) anAttribute;

      // start group entity
      GroupEntity wholeGroup = new GroupEntity( new ArrayList() );

      // time to loop over access list
      ModelElementList<Access> callList = variable.getAccessList();
      for (Access access : callList)
      {
         // loop through instances
         ArrayList<Location> instanceList = access.getInstanceList();
         for (Location location : instanceList)
         {
            // Only accesses through this, super or no receiver can come from the class's own
            // hierarchy.
            if ( location.getKind() == Location.Kind.THIS_SUPER_RECEIVER
                 || location.getKind() == Location.Kind.NO_RECEIVER )
            {
               // presume to include in group if the scope of the call is a model function (statute 1)
               Function function = (Function) access.getBody().getScope();

               // Statute 1 marks a model function; other scopes are ignored.
               if ( function.getStatute() == 1 )
               {
                  wholeGroup.add( function );

               } // if
            } // if

         } // for

      } // for

      // get the container
      AbstractEntityInterface belongsToClass = anAttribute.belongsTo("class");

      // get the functions in that container, that are derived methods
      GroupEntity filteringGroup = belongsToClass.getGroup("derived methods");

      // exclude the internal operations of this class
      filteringGroup = filteringGroup.exclude(belongsToClass.getGroup("internal operations"));

      // return an intersection between the functions that may influence this attribute and the found derived methods
      return wholeGroup.intersect(filteringGroup).getElements();
   }
}
