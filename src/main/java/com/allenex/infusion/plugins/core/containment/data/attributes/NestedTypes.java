package com.allenex.infusion.plugins.core.containment.data.attributes;

import com.allenex.memoria.core.Attribute;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * This class collects all nested types declared nested in an attribute
 *
 * @see GroupBuilder
 */

public class NestedTypes extends GroupBuilder {
    private static final long serialVersionUID = 3672230155219456731L;

    public NestedTypes() {
        super("nested types", "declared nested types in this attribute",
                "attribute");
    }

    /**
     * @param anEntity entity for which we should build a group
     */
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        // There is no instanceof guard, so an entity other than an Attribute throws
        // ClassCastException.
        Attribute currentAttribute = (Attribute) anEntity;
        // The types nested in the attribute are returned directly from the attribute's contained
        // types.
        return currentAttribute.getContainedTypes();
    }
}
