/*
 * Collects the whole interface hierarchy an interface belongs to. Non-interfaces get an empty
 * list. The root is the interface itself if it "is root interface", otherwise the first base model
 * interface that is, otherwise the interface. The root's "sibling roots" are added, and the result
 * is the roots' derived model interfaces plus the roots.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class AllInterfacesFromHierarchy extends GroupBuilder {

    private static final long serialVersionUID = 8185551248971158987L;

    public AllInterfacesFromHierarchy()
    {
        super("all interfaces from hierarchy","",
               "class" );
    }

    public ArrayList buildGroup(AbstractEntityInterface anInterface) {
        // The root set starts empty; for non-interfaces it is returned unchanged, giving an empty
        // list.
        GroupEntity rootInterfaces = new GroupEntity( new ArrayList() );

	// contradictsCondition is checked before any group lookup, so class entities never reach the
	// hierarchy queries.
	if( anInterface.contradictsCondition( "is interface" ) )
	    return rootInterfaces.getElements();

        if( anInterface.satisfiesCondition( "is root interface" ) ) {
	    // Sibling roots are included so that interfaces sharing them fall into the same result.
	    rootInterfaces.addAll( anInterface.getGroup( "sibling roots" ) );
	    rootInterfaces.add( anInterface );
	}
        else {

            // Not itself a root: base model interfaces are searched for one satisfying "is root
            // interface".
            GroupEntity aux = anInterface.getGroup( "all base model interfaces" )
             .applyFilter( "is root interface" );

            if( aux.size() > 0 ) {
              // Only the first matching ancestor counts, so the result depends on the order of the
              // filtered group.
              rootInterfaces.addAll( aux.getElementAt(0).getGroup( "sibling roots" ));
              rootInterfaces.add( aux.getElementAt(0) );
            } else
              rootInterfaces.add( anInterface );
        }

        // derived model interfaces of the roots, together with the roots themselves
       return
	  rootInterfaces
                .getGroup( "all derived model interfaces" )
                .distinct()
                .union(
		    rootInterfaces
                )
		.getElements();

    }

}
