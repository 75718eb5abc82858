/*
 * Builds the proper classes that own the methods a class calls, by reading the group registered by
 * CPSKExternalAccessedMethods.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class CPSKExternalAccessedClasses extends GroupBuilder {

    private static final long serialVersionUID = -7659808582444959887L;

    public CPSKExternalAccessedClasses()
    {
        super("cpsk external accessed classes", "",
                "class");
    }
    public ArrayList buildGroup(AbstractEntityInterface aClass)
    {
        // Called methods are mapped to containers via ">> container". Only containers passing "is
        // proper class" are returned.
        return
            aClass.getGroup("cpsk external accessed methods >> container").applyFilter("is proper class").getElements();

    }

}
