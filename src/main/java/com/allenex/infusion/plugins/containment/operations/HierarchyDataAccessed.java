/*
 * For a method, it gathers the data reached directly or through called accessors, then keeps only
 * the items in its container's hierarchy-specific base data. A function always gets the builder's
 * empty group.
 */
package com.allenex.infusion.plugins.containment.operations;

import com.allenex.infusion.plugins.containment.capsules.classes.BaseDataHierarchySpecific;
import com.allenex.infusion.plugins.core.uses.operations.AccessedModelCapsuleData;
import com.allenex.infusion.plugins.uses.operations.OutgoingCalledModelAccessors;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class HierarchyDataAccessed extends GroupBuilder {

    public HierarchyDataAccessed() {
        super("hierarchy data accessed", "", new String[]{"method", "function"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface aMethod) {
        if (aMethod.hasEntityType("function")) {
            return this.emptyGroup;
        }
        // The copy means the addAll and retainAll calls below do not change the list returned by
        // the other builder.
        ArrayList wholeGroup = new ArrayList(new AccessedModelCapsuleData().buildGroup(aMethod));
        wholeGroup.addAll(new OutgoingCalledModelAccessors().buildGroup(aMethod));
        // The retainAll call keeps every copy of a matching item, so data reached both directly
        // and through an accessor can appear twice.
        wholeGroup.retainAll(new BaseDataHierarchySpecific().buildGroup(aMethod.container()));
        return wholeGroup;
    }
}
