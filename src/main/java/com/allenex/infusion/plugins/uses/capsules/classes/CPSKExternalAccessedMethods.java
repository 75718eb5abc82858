/*
 * Collects the external methods called by a class's own methods. It reads "method group", asks it
 * for "external operations called", drops repeats and keeps only elements that are methods.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class CPSKExternalAccessedMethods extends GroupBuilder {

    private static final long serialVersionUID = 698079152410961607L;

    public CPSKExternalAccessedMethods()
    {
        super("cpsk external accessed methods", "",
                "class");
    }
    public ArrayList buildGroup(AbstractEntityInterface anEntity)
    {
        // Only "method group" is used here; there is no union with creational methods as in the
        // capsule version.
        GroupEntity methodsGroup =
                anEntity.getGroup("method group");
        // distinct() runs before the "is method" filter, so each operation is tested once. Any
        // operation that is not a method is then dropped.
        return
            methodsGroup.getGroup("external operations called").distinct().applyFilter("is method").getElements();

    }

}
