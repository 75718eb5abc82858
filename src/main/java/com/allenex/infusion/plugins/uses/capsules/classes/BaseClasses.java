/*
 * Returns the direct superclasses of a type: "base types" without interfaces. Interfaces get an
 * empty list at once.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/*
  Class specific
 */

public class BaseClasses extends GroupBuilder {

    private static final long serialVersionUID = 4706588962395687527L;

    public BaseClasses() {
        super( "base classes", "super classes of the current type",
               "class" );
    }

    public ArrayList buildGroup( AbstractEntityInterface anEntity ) {

        // An interface entity gets a fresh empty list, and "base types" is not queried.
        if( anEntity.getBooleanProperty( "is interface" ) )
            return new ArrayList();

        // "base types" holds direct supertypes only; AllBaseClasses uses "all base types" for the
        // recursive set.
        return anEntity
                .getGroup( "base types" )
                .applyFilter( "not is interface" )
                .getElements();

    }

}
