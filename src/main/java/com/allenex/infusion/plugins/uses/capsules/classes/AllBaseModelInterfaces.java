/*
 * Returns the recursive base types of an entity that are both interfaces and model types.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/*
  Class specific
 */

public class AllBaseModelInterfaces extends GroupBuilder {

    private static final long serialVersionUID = -2977244095703303109L;

    public AllBaseModelInterfaces() {
        super( "all base model interfaces", "all model super interfaces of the current type",
                "class" );
    }

    public ArrayList buildGroup( AbstractEntityInterface anEntity ) {

        // Filters apply in sequence and an element must pass both. For example, base types {class
        // A, model interface I, non-model interface J} give {I}.
        return anEntity
                .getGroup( "all base types" )
                .applyFilter( "is interface" )
                .applyFilter( "is model" )
                .getElements();

    }

}
