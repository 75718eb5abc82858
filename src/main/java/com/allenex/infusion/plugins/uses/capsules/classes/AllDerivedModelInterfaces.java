/*
 * Returns the recursive derived types that are model interfaces. AllInterfacesFromHierarchy uses
 * it to expand its roots.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/*
  Class specific
 */

public class AllDerivedModelInterfaces extends GroupBuilder {

    private static final long serialVersionUID = 4706588962395687527L;

    public AllDerivedModelInterfaces() {
        super( "all derived model interfaces", "all model sub interfaces of the current type",
               "class" );
    }

    public ArrayList buildGroup( AbstractEntityInterface anEntity ) {

        // Both filters must pass. For example, derived {model interface I, non-model interface J,
        // model class B} gives {I}.
        return anEntity
                .getGroup( "all derived types" )
                .applyFilter( "is interface" )
                .applyFilter( "is model" )
                .getElements();

    }

}
