/*
 * Builds the proper classes that contain the methods listed in the entity's "cpsk external methods
 * accessing methods" group.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class CPSKExternalClassesAccessingClass extends GroupBuilder {

    private static final long serialVersionUID = -5852853546384396222L;

    public CPSKExternalClassesAccessingClass()
    {
        super("cpsk external classes accessing class", "",
                "class");
    }
    public ArrayList buildGroup(AbstractEntityInterface anEntity)
    {
        // Each listed method is mapped to its container via ">> container". Only containers
        // passing "is proper class" are kept and returned.
        return
            anEntity.getGroup("cpsk external methods accessing methods >> container").applyFilter("is proper class").getElements();

    }

}
