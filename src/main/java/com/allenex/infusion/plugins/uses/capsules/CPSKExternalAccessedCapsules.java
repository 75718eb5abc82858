/*
 * Builds, for a class or module, the group of proper capsules that own the operations it calls, by
 * reading the group that CPSKExternalAccessedOperations registers as "cpsk external accessed
 * operations".
 */
package com.allenex.infusion.plugins.uses.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class CPSKExternalAccessedCapsules extends GroupBuilder {

    private static final long serialVersionUID = -5883257862141302663L;

    public CPSKExternalAccessedCapsules()
    {
        super("cpsk external accessed capsules", "",
                new String[]{"class", "module"});
    }
    public ArrayList buildGroup(AbstractEntityInterface aCapsule)
    {
        // Each called operation is first mapped to its container through the ">> container" step.
        // Then only containers passing "is proper capsule" are kept, and their elements are
        // returned as a raw list.
        return
            aCapsule.getGroup("cpsk external accessed operations >> container").applyFilter("is proper capsule").getElements();

    }

}
