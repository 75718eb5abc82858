package com.allenex.infusion.plugins.core.uses.data;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class IncomingAccessingModelOperations
     extends GroupBuilder
{
   private static final long serialVersionUID = -7984600377508149406L;

   public IncomingAccessingModelOperations()
   {
      super( "incoming accessing model operations", "distinct operations accessing this data", new String[] {
            "variable", "attribute", "local variable", "parameter" } );
   }

   /**
    * Returns accessing model functions once per access entry, so a function with several access
    * entries appears several times.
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

      // constant variables are left out of this group
      if ( aVariable.satisfiesCondition( "is constant" ) )
      {
         return resultList;

      } // if

      // for every access, append the accessing function
      for ( Access theAccess : aVariable.getAccessList() )
      {
         // The cast to Function throws if an access scope is not a function.
         Function theUser = (Function)theAccess.getBody().getScope();

         // skip users that are plain abstract entities
         if ( theUser.getEntityType().getName().equals( "abstract entity" ) )
         {
            continue;
         } // if

         // keep model functions only (statute 1)
         if ( theUser.getStatute () != 1 )
         {
          continue;
         } // if

         resultList.add( theUser );
      } // for

      return resultList;
   }
}
