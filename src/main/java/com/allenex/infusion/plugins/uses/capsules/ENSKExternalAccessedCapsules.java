/*
 * Finds the proper capsules whose data the entity's regular operations and creational methods
 * access. It unites the two operation groups, follows "external data accessed >> container",
 * removes repeats and keeps proper capsules. It goes through accessed data, whereas the cpsk
 * builders go through called operations.
 */
package com.allenex.infusion.plugins.uses.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class ENSKExternalAccessedCapsules extends GroupBuilder {

    private static final long serialVersionUID = -3600973401842682775L;

    public ENSKExternalAccessedCapsules()
    {
        super("ensk external accessed capsules", "",
                new String[]{"class", "module"});
    }
    public ArrayList buildGroup(AbstractEntityInterface aCapsule)
    {
        GroupEntity operationsGroup =
                aCapsule.getGroup("regular operations").union(
                        aCapsule.getGroup("creational methods"));
        // Duplicates are removed before filtering, so a capsule whose several data items are read
        // appears once. The filter then checks each container only once.
        return
            operationsGroup.getGroup("external data accessed >> container").distinct().
            applyFilter("is proper capsule").getElements();

    }

}
