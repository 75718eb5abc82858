/*
 * Collects the whole class hierarchy an entity belongs to. It picks a root: the entity itself if
 * it "is new root class", otherwise the first base model class that is, otherwise the entity. It
 * adds that root's "sibling roots", then returns all derived model classes of the roots together
 * with the roots themselves.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class AllClassesFromHierarchy extends GroupBuilder {

    private static final long serialVersionUID = -6690987597767045857L;

    public AllClassesFromHierarchy()
    {
        super("all classes from hierarchy","",
               "class" );
    }

    public ArrayList buildGroup(AbstractEntityInterface aClass) {
        // The root set starts empty and is filled by exactly one of the branches below before it
        // is expanded.
        GroupEntity rootClasses = new GroupEntity( new ArrayList() );
        if( aClass.satisfiesCondition( "is new root class" ) ) {
	    // Sibling roots are added alongside the entity, so hierarchies sharing those roots are
	    // covered too.
	    rootClasses.addAll( aClass.getGroup( "sibling roots" ) );
	    rootClasses.add( aClass );
	}
        else {

            // No root here: ancestors that are model classes are searched for one satisfying "is
            // new root class".
            GroupEntity aux = aClass.getGroup( "all base model classes" )
             .applyFilter( "is new root class" );

            if( aux.size() > 0 ) {

              // Only the first matching ancestor is used, so the result depends on the order of
              // the filtered group.
              rootClasses.addAll( aux.getElementAt(0).getGroup( "sibling roots" ));

              rootClasses.add( aux.getElementAt(0) );
            } else
              rootClasses.add( aClass );
        }

       // distinct() applies to the derived classes before the roots are appended. The roots are
       // added even if they are not model classes.
       return
	  rootClasses.getGroup("all derived model classes" )
             .distinct()
             .union(
	       rootClasses
            ).getElements();
    }
}
