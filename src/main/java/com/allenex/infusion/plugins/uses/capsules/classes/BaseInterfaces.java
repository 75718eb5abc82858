/*
 * Returns the interfaces among a type's direct base types. With no guard, an interface entity gets
 * its direct super-interfaces.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/*
  Class specific
 */

public class BaseInterfaces extends GroupBuilder {

    private static final long serialVersionUID = 4706588962395687527L;

    public BaseInterfaces() {
        super( "base interfaces", "implemented interfaces of the current type",
               "class" );
    }

    public ArrayList buildGroup( AbstractEntityInterface anEntity ) {

        // Only direct supertypes are read here; AllBaseInterfaces covers the recursive set.
        return anEntity
                .getGroup( "base types" )
                .applyFilter( "is interface" )
                .getElements();

    }

}
