/*
 * For a method or function, it returns the incoming model callers that are also among its
 * container's "internal operations", by intersecting the two groups.
 */
package com.allenex.infusion.plugins.containment.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class InternalCallerOperations extends GroupBuilder {

    public InternalCallerOperations() {
        super("internal caller operations", "", new String[]{"method", "function"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anOperation) {
        GroupEntity wholeGroup = anOperation.getGroup("incoming caller model operations");
        GroupEntity filteringGroup = anOperation.container().getGroup("internal operations");
        // Only callers present in both groups are kept, and an empty group on either side gives an
        // empty list.
        return wholeGroup.intersect(filteringGroup).getElements();
    }
}
