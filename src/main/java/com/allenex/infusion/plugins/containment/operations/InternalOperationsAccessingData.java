/*
 * For an accessor method or function, it returns the internal operations that call it, while
 * anything that contradicts "is accessor" gets the builder's empty group.
 */
package com.allenex.infusion.plugins.containment.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class InternalOperationsAccessingData extends GroupBuilder {

    public InternalOperationsAccessingData() {
        super("internal operations accessing data", "", new String[]{"method", "function"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anAccessorMethod) {
        if (anAccessorMethod.contradictsCondition("is accessor")) {
            return this.emptyGroup;
        }
        // The result is the entity's "internal caller operations" group as it stands, with no
        // further filtering.
        GroupEntity wholeGroup = anAccessorMethod.getGroup("internal caller operations");
        return wholeGroup.getElements();
    }
}
