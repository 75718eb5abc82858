/*
 * Matches the given method against the methods of all base model classes of its class, without
 * interfaces.
 */
package com.allenex.infusion.plugins.core.uses.operations.methods;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.ArrayList;

public class AllBaseOverridenMethods extends AbstractOverridingGroupBuilder {

    private static final long serialVersionUID = 8866836034463440802L;

    public AllBaseOverridenMethods() {
        super("all base overridden methods",
                "all the methods from upstairs that this method overrides",
                "method");
    }

    @Override
    protected ArrayList<AbstractEntityInterface> referenceGroup(AbstractEntityInterface aMethod) {
        // Follows the owning class through "all base model classes" to their "method group"
        // elements.
        return aMethod.belongsTo("class").uses("all base model classes").contains("method group").getElements();
    }
}
