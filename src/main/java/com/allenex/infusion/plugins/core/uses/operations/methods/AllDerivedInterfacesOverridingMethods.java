/*
 * Matches the given method against the methods of all derived model interfaces of its class.
 */
package com.allenex.infusion.plugins.core.uses.operations.methods;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.ArrayList;

public class AllDerivedInterfacesOverridingMethods extends AbstractOverridingGroupBuilder {

    private static final long serialVersionUID = -9219093458733750766L;

    public AllDerivedInterfacesOverridingMethods() {
        super("all derived interfaces overriding methods",
                "all the methods from subinterfaces that override this method",
                "method");
    }

    @Override
    protected ArrayList<AbstractEntityInterface> referenceGroup(AbstractEntityInterface aMethod) {
        // Follows the owning class to its "all derived model interfaces" group, then that group's
        // "method group", and returns those elements as candidates.
        return aMethod.belongsTo("class")
                .getGroup("all derived model interfaces")
                .getGroup("method group").getElements();
    }
}
