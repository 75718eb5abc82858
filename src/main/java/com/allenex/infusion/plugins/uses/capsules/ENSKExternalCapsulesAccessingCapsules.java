/*
 * Builds the proper capsules whose operations access this class or module's regular data. It
 * starts from "regular data", follows "external operations accessing data >> container", drops
 * repeats and keeps proper capsules. Other builders must request it by its registered name, "ensk
 * external capsules accessing capsule", which is singular.
 */
package com.allenex.infusion.plugins.uses.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class ENSKExternalCapsulesAccessingCapsules extends GroupBuilder {

    private static final long serialVersionUID = -6853647269305490038L;

    public ENSKExternalCapsulesAccessingCapsules()
    {
        super("ensk external capsules accessing capsule", "",
                new String[]{"class", "module"});
    }
    public ArrayList buildGroup(AbstractEntityInterface aCapsule)
    {
        // Only data items are consulted here; the entity's own operations play no part in this
        // group.
        GroupEntity dataGroup =
                aCapsule.getGroup("regular data");
        return
            dataGroup.getGroup("external operations accessing data >> container").distinct().
            applyFilter("is proper capsule").getElements();

    }

}
