/*
 * Returns the direct base types of an entity that are both interfaces and model types. It has no
 * guard on the entity's own kind.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/*
  Class specific
 */

public class BaseModelInterfaces extends GroupBuilder {

    private static final long serialVersionUID = 7224980486970318246L;

    public BaseModelInterfaces() {
        super( "base model interfaces", "model super interfaces of the current type",
               "class" );
    }

    public ArrayList buildGroup( AbstractEntityInterface anEntity ) {

        // Both filters must pass. For example, direct base types {model interface I, interface J,
        // class A} give {I}.
        return anEntity
                .getGroup( "base types" )
                .applyFilter( "is interface" )
                .applyFilter( "is model" )
                .getElements();

    }

}
