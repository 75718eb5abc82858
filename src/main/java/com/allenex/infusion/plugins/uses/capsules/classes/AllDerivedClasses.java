/*
 * Returns the non-interface types among an entity's recursive derived types. The negation is built
 * as a filter object, not looked up by a filter name.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.infusion.plugins.core.filters.capsules.classes.IsInterface;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.filters.composed.NotComposedFilteringRule;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/*
  Class specific
 */

public class AllDerivedClasses extends GroupBuilder {

    private static final long serialVersionUID = 4706588962395687527L;

    public AllDerivedClasses() {
        super( "all derived classes", "all sub classes of the current type (recursive)",
               "class" );
    }

    public ArrayList buildGroup(AbstractEntityInterface anEntity) {

        // The NotComposedFilteringRule wraps an IsInterface instance to reject interfaces. There
        // is no guard on the entity itself, unlike AllBaseClasses, so an interface entity is also
        // processed.
        return
          anEntity.getGroup("all derived types").
          applyFilter( new NotComposedFilteringRule( new IsInterface())).getElements();

    }

}
