/*
 * Matches the given method against the methods of the derived model classes of its class, rather
 * than the "all derived model classes" group.
 */
package com.allenex.infusion.plugins.core.uses.operations.methods;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.ArrayList;

public class DerivedOverridingMethods extends AbstractOverridingGroupBuilder {

    private static final long serialVersionUID = -8349670032630878205L;

    public DerivedOverridingMethods() {
        super("derived overriding methods",
                "the methods from one level down that override this method",
                "method");
    }

    @Override
    public ArrayList<AbstractEntityInterface> referenceGroup(AbstractEntityInterface aMethod) {
        // Uses "derived model classes", not "all derived model classes".
        return aMethod.belongsTo("class").uses("derived model classes").contains("method group").getElements();
    }
}
