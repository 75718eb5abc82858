/*
 * Matches the given method against the methods of all base model interfaces of its class.
 */
package com.allenex.infusion.plugins.core.uses.operations.methods;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.ArrayList;

public class AllBaseInterfacesOverridingMethods extends AbstractOverridingGroupBuilder {

    private static final long serialVersionUID = 1994899154894137166L;

    public AllBaseInterfacesOverridingMethods() {
        super("all base interfaces overriding methods",
                "all the methods from parent interfaces this methods overrides",
                "method");
    }

    @Override
    protected ArrayList<AbstractEntityInterface> referenceGroup(AbstractEntityInterface aMethod) {
        // Follows the owning class to its "all base model interfaces" group, then that group's
        // "method group", and returns those elements as candidates.
        return aMethod.belongsTo("class")
                .getGroup("all base model interfaces")
                .getGroup("method group").getElements();
    }
}
