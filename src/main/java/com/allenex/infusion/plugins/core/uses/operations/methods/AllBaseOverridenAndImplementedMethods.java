/*
 * Matches the given method against the methods of all base model classes and all base model
 * interfaces of its class.
 */
package com.allenex.infusion.plugins.core.uses.operations.methods;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.ArrayList;

public class AllBaseOverridenAndImplementedMethods extends AbstractOverridingGroupBuilder {

    private static final long serialVersionUID = -2200618475051880064L;

    public AllBaseOverridenAndImplementedMethods() {
        super("all base overridden and implemented methods",
                "all the methods from upstairs belonging to classes and interfaces that this methods " +
                "overrides or implements",
                "method");
    }

    @Override
    protected ArrayList<AbstractEntityInterface> referenceGroup(AbstractEntityInterface aMethod) {
        // Class methods come first and interface methods are appended to the same list; nothing
        // removes duplicates, so a method reached through both paths is tested twice and can
        // appear twice in the result.
        ArrayList<AbstractEntityInterface> methods = aMethod.belongsTo("class").uses("all base model classes").contains("method group").getElements();
        methods.addAll(aMethod.belongsTo("class").uses("all base model interfaces").contains("method group").getElements());
        return methods;
    }
}
