/*
 * Returns the recursive derived types that are model classes. It feeds AllClassesFromHierarchy,
 * which reads it by its registered name.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/*
  Class specific
 */

public class AllDerivedModelClasses extends GroupBuilder {

    private static final long serialVersionUID = 3197238393080788424L;

    public AllDerivedModelClasses() {
        super( "all derived model classes", "all model sub classes of the current type",
               "class" );
    }

    public ArrayList buildGroup( AbstractEntityInterface anEntity ) {

        // Both filters must pass. For example, derived {model class B, non-model class C, model
        // interface I} gives {B}.
        return anEntity
                .getGroup( "all derived types" )
                .applyFilter( "not is interface" )
                .applyFilter( "is model" )
                .getElements();

    }

}
