/*
 * For a method or function, it returns the model operations it calls that are also among its
 * container's "internal operations", by intersecting its outgoing-call group with that set.
 */
package com.allenex.infusion.plugins.containment.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class InternalOperationsCalled extends GroupBuilder {

    public InternalOperationsCalled() {
        super("internal operations called", "", new String[]{"method", "function"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anOperation) {
        GroupEntity wholeGroup = anOperation.getGroup("outgoing called model operations");
        GroupEntity filteringGroup = anOperation.container().getGroup("internal operations");
        // Called operations missing from the container's internal operations are dropped, and an
        // empty group on either side gives an empty list.
        return wholeGroup.intersect(filteringGroup).getElements();
    }
}
