/*
 * Works out which of its container's internal data a method or function touches. It starts from
 * the data the operation accesses directly and, for a method only, adds data reached through
 * called accessors. It then keeps just the items found in the container's internal data, using the
 * class builder for a class and the module builder for anything else.
 */
package com.allenex.infusion.plugins.containment.operations;

import com.allenex.infusion.plugins.containment.capsules.classes.InternalData;
import com.allenex.infusion.plugins.core.uses.operations.AccessedModelCapsuleData;
import com.allenex.infusion.plugins.uses.operations.OutgoingCalledModelAccessors;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class InternalDataAccessed extends GroupBuilder {

    private static final long serialVersionUID = 1296857524179315331L;

    public InternalDataAccessed() {
        super("internal data accessed", "", new String[]{"method", "function"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anOperation) {
        ArrayList wholeGroup = new ArrayList(new AccessedModelCapsuleData().buildGroup(anOperation));
        // A function skips the accessor step, so only its direct accesses count.
        if (anOperation.hasEntityType("method")) {
            wholeGroup.addAll(new OutgoingCalledModelAccessors().buildGroup(anOperation));
        }

        AbstractEntityInterface capsule = anOperation.container();
        if (capsule.hasEntityType("class")) {
            wholeGroup.retainAll(new InternalData().buildGroup(capsule));
        } else {
            // This needs the full name because the imported InternalData is the class version.
            wholeGroup.retainAll(new com.allenex.infusion.plugins.containment.capsules.modules.InternalData().buildGroup(capsule));
        }

        return wholeGroup;
    }
}
