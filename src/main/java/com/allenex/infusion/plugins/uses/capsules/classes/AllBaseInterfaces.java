/*
 * Returns the interfaces among a type's recursive base types. Unlike AllBaseClasses it has no
 * guard, so an interface entity gets its inherited interfaces.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/*
  Class specific
 */

public class AllBaseInterfaces extends GroupBuilder {

    private static final long serialVersionUID = 4706588962395687527L;

    public AllBaseInterfaces() {
        super( "all base interfaces", "all implemented interfaces of the current type (recursive)",
               "class" );
    }

    public ArrayList buildGroup( AbstractEntityInterface anEntity ) {

        // Only elements passing "is interface" are kept from "all base types".
        return anEntity
                .getGroup( "all base types" )
                .applyFilter( "is interface" )
                .getElements();

    }

}
