/*
 * Collects the external operations called by a class or module's own operations. It unites the
 * entity's "regular operations" and "creational methods", then asks the combined group for
 * "external operations called" and removes repeats. Other builders read the result by this
 * builder's registered name.
 */
package com.allenex.infusion.plugins.uses.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class CPSKExternalAccessedOperations extends GroupBuilder {

    private static final long serialVersionUID = 620195432531427205L;

    public CPSKExternalAccessedOperations()
    {
        super("cpsk external accessed operations", "",
                new String[]{"class", "module"});
    }
    public ArrayList buildGroup(AbstractEntityInterface anEntity)
    {
        // Creational methods are joined in so that calls made from them count as well as calls
        // from regular operations.
        GroupEntity operationsGroup =
                anEntity.getGroup("regular operations").union(
                        anEntity.getGroup("creational methods"));
        // distinct() collapses repeats, so an external operation X called from both methods a and
        // b appears once.
        return
            operationsGroup.getGroup("external operations called").distinct().getElements();

    }

}
