package com.allenex.infusion.plugins.core.uses.data;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class IncomingAccessingOperations
     extends GroupBuilder
{
   private static final long serialVersionUID = 98385149556040746L;

   public IncomingAccessingOperations()
   {
      super( "incoming accessing operations", "distinct operations accessing this data", new String[] { "variable",
            "attribute", "local variable", "parameter" } );
   }

   /**
    * Unlike EveryIncomingAccess, each access entry adds its scope once regardless of its count; no
    * duplicate removal is done.
    */
   public ArrayList buildGroup( AbstractEntityInterface anEntity )
   {
      ArrayList resultList = new ArrayList();

      // set up parameter for further functions
      Variable aVariable = (Variable) anEntity;

      // test to see if there are any references to this entity
      if ( aVariable.getAccessList() == null )
      {
         return resultList;

      } // if

      // for every access, append the accessing scope
      for ( Access theAccess : aVariable.getAccessList() )
      {
         // The cast throws ClassCastException if the scope is not an AbstractEntity.
         AbstractEntity theUser = (AbstractEntity)theAccess.getBody().getScope();

         // skip users that are plain abstract entities
         if ( theUser.getEntityType().getName().equals( "abstract entity" ) )
         {
            continue;
         } // if
         resultList.add( theUser );
      } // for
      return resultList;
   }
}
