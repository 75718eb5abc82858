/*
 * Merges the capsule's internal coupling into one group. It combines the data it accesses
 * internally, the operations it calls, its internal callers, and the internal operations that
 * access its regular data, then drops repeats.
 */
package com.allenex.infusion.plugins.uses.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class InternalCollaboratorsOperationsAndData extends GroupBuilder
{
    private static final long serialVersionUID = -256207927376304305L;

    public InternalCollaboratorsOperationsAndData()
    {
        super("internal collaborators operations and data", "",
                new String[]{"class", "module"});
    }

    public ArrayList buildGroup(AbstractEntityInterface aCapsule)
    {
        GroupEntity iDatAccessed = aCapsule.getGroup("internal data accessed");
        // These groups are read straight from the capsule, not through the cpsk builders that the
        // external variant uses.
        GroupEntity iOpCalled = aCapsule.getGroup("internal operations called");
        GroupEntity iCallerOps = aCapsule.getGroup(  "internal caller operations");
        // The data accessors are looked up through the "regular data" group rather than on the
        // capsule itself.
        GroupEntity iAccessorOps = aCapsule.getGroup(  "regular data").getGroup(  "internal operations accessing data");

        // distinct() after the unions keeps a single entry for an operation found in more than one
        // of the four groups.
        return
                iDatAccessed.union(iOpCalled).union(iCallerOps).union(iAccessorOps).distinct().getElements();
    }
}
