/*
 * Returns the interfaces among an entity's recursive derived types, by filtering "all derived
 * types" with "is interface".
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/*
  Class specific
 */

public class AllDerivedInterfaces extends GroupBuilder {

    private static final long serialVersionUID = 4706588962395687527L;

    public AllDerivedInterfaces() {
        super( "all derived interfaces", "all derived interfaces of the current type (recursive)",
               "class" );
    }

    public ArrayList buildGroup( AbstractEntityInterface anEntity ) {

        // No check is made on the entity itself, so both classes and interfaces are processed.
        return anEntity
                .getGroup( "all derived types" )
                .applyFilter( "is interface" )
                .getElements();

    }

}
