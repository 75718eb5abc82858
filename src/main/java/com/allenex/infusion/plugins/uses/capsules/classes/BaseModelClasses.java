/*
 * Returns the direct superclasses of a type that are model types. Interface entities get an empty
 * list.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/*
  Class specific
 */

public class BaseModelClasses extends GroupBuilder {

    private static final long serialVersionUID = 4706588962395687527L;

    public BaseModelClasses() {
        super( "base model classes", "model super classes of the current type",
               "class" );
    }

    public ArrayList buildGroup( AbstractEntityInterface anEntity ) {

        // Interfaces return a fresh empty list before any group is read.
        if( anEntity.getBooleanProperty( "is interface" ) )
            return new ArrayList();

        // Both filters must pass. For example, direct base types {model class A, non-model class
        // B, model interface I} give {A}.
        return anEntity
                .getGroup( "base types" )
                .applyFilter( "not is interface" )
                .applyFilter( "is model" )
                .getElements();

    }

}
