/*
 * Builds the proper capsules that contain the external caller operations collected by
 * CPSKExternalOperationsAccessingOperations, read here through its registered group name.
 */
package com.allenex.infusion.plugins.uses.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class CPSKExternalCapsulesAccessingCapsule extends GroupBuilder {

    private static final long serialVersionUID = 6162934060426156957L;

    public CPSKExternalCapsulesAccessingCapsule()
    {
        super("cpsk external capsules accessing capsule", "",
                new String[]{"class", "module"});
    }
    public ArrayList buildGroup(AbstractEntityInterface aCapsule)
    {
        // The caller operations are mapped to their containers via ">> container". Only those
        // passing "is proper capsule" are returned.
        return
            aCapsule.getGroup("cpsk external operations accessing operations >> container").applyFilter("is proper capsule").getElements();

    }

}
