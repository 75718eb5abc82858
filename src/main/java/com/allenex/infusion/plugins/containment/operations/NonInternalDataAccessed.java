/*
 * For a method or function, it merges the "external data accessed" and "hierarchy data accessed"
 * groups into one list.
 */
package com.allenex.infusion.plugins.containment.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class NonInternalDataAccessed extends GroupBuilder {

    private static final long serialVersionUID = 5588300172698769877L;

    public NonInternalDataAccessed() {
        super("non internal data accessed", "", new String[]{"method", "function"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anOperation) {
        // No distinct() call follows the union here, so how overlapping items are handled depends
        // only on union.
        return anOperation.getGroup("external data accessed").union(anOperation.getGroup("hierarchy data accessed")).getElements();
    }
}
