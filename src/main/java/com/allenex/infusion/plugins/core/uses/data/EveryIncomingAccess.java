package com.allenex.infusion.plugins.core.uses.data;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class EveryIncomingAccess
     extends GroupBuilder
{
   private static final long serialVersionUID = 3734854488724568361L;

   public EveryIncomingAccess()
   {
      super( "every incoming access", "each and every last one of the accesses to this data", new String[] { "variable",
            "attribute", "local variable", "parameter" } );
   }

   /**
    * Unlike the distinct groups, a scope is repeated once for every counted access.
    */
   public ArrayList buildGroup( AbstractEntityInterface anEntity )
   {
      ArrayList resultList = new ArrayList();

      // make sure user didn't do something silly
      if ( !( anEntity instanceof Variable ) )
      {
         return resultList;
      } // if

      // set up parameter for further functions
      Variable aVariable = (Variable) anEntity;

      // test to see if there are any references to this entity
      if ( aVariable.getAccessList() == null )
      {
         return resultList;

      } // if

      // for every access, append the accessing scope once per access count
      for ( Access theAccess : aVariable.getAccessList() )
      {
         // Assumes every access body has a scope that is an AbstractEntity, otherwise the cast
         // fails.
         AbstractEntity theUser = (AbstractEntity)theAccess.getBody().getScope();

         // skip users that are plain abstract entities
         if ( theUser.getEntityType().getName().equals( "abstract entity" ) )
         {
            continue;
         } // if

         // For example, an access with count 3 adds the same user three times; a count of 0 adds
         // nothing.
         for ( int i=0 ; i<theAccess.getCount() ; ++i )
         {
            resultList.add( theUser );
         } // for
      } // for

      return resultList;
   }
}
