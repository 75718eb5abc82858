/*
 * Returns every non-interface ancestor of a type by filtering its "all base types" group. An
 * interface entity gets an empty list straight away.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/*
  Class specific
 */

public class AllBaseClasses extends GroupBuilder {

    private static final long serialVersionUID = 4706588962395687527L;

    public AllBaseClasses() {
        super( "all base classes", "all super classes of the current type (recursive)",
               "class" );
    }

    public ArrayList buildGroup( AbstractEntityInterface anEntity ) {

        // For an interface, a fresh empty list is returned and "all base types" is never queried.
        if( anEntity.getBooleanProperty( "is interface" ) )
            return new ArrayList();

        // The "not is interface" filter removes interfaces from the recursive base types, leaving
        // only superclasses.
        return anEntity
                .getGroup( "all base types" )
                .applyFilter( "not is interface" )
                .getElements();

    }

}
