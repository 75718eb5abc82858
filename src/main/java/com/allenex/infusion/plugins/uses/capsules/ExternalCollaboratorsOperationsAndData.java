/*
 * Merges four views of cross-capsule coupling into one group. These are the external data the
 * capsule accesses, the external operations it calls, the external operations calling it, and the
 * external operations that access its regular data. ExternalCollaboratorModules and
 * ExternalCollaboratorTypes read this result by name and map it to owners.
 */
package com.allenex.infusion.plugins.uses.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class ExternalCollaboratorsOperationsAndData extends GroupBuilder
{
    private static final long serialVersionUID = -4250882712311576580L;

    public ExternalCollaboratorsOperationsAndData()
    {
        super("external collaborators operations and data", "",
                new String[]{"class", "module"});
    }

    public ArrayList buildGroup(AbstractEntityInterface aCapsule)
    {
        GroupEntity eDatAccessed = aCapsule.getGroup("external data accessed");
        // Called operations and callers come from the cpsk builders, so they already cover both
        // regular operations and creational methods.
        GroupEntity eOpCalled = aCapsule.getGroup("cpsk external accessed operations");
        GroupEntity eCallerOps = aCapsule.getGroup(  "cpsk external operations accessing operations");
        // Accessors are found per data item: first the capsule's "regular data", then that group's
        // "external operations accessing data".
        GroupEntity eAccessorOps = aCapsule.getGroup(  "regular data").getGroup(  "external operations accessing data");

        // distinct() runs after all unions, so an operation that both calls the capsule and is
        // called by it appears once.
        return
                eDatAccessed.union(eOpCalled).union(eCallerOps).union(eAccessorOps).distinct().getElements();
    }
}
