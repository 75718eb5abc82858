/*
 * Collects the external operations that call into a class or module, the reverse of
 * CPSKExternalAccessedOperations. It unites "regular operations" with "creational methods", reads
 * "external caller operations" from that combined group and drops repeats. The capsule-level and
 * collaborator builders read the result by name.
 */
package com.allenex.infusion.plugins.uses.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class CPSKExternalOperationsAccessingOperations extends GroupBuilder {

    private static final long serialVersionUID = -7702098980752974714L;

    public CPSKExternalOperationsAccessingOperations()
    {
        super("cpsk external operations accessing operations", "",
                new String[]{"class", "module"});
    }

    public ArrayList buildGroup(AbstractEntityInterface anEntity)
    {
        // Including creational methods means callers of those methods are counted too, not only
        // callers of regular operations.
        GroupEntity operationsGroup =
                anEntity.getGroup("regular operations").union(
                        anEntity.getGroup("creational methods"));
        // distinct() keeps one entry for a caller that calls several of the entity's operations.
        return operationsGroup.getGroup("external caller operations").distinct().getElements();

    }

}
