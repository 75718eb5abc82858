/*
 * Matches the given method against the methods of all derived model classes and all derived model
 * interfaces of its class.
 */
package com.allenex.infusion.plugins.core.uses.operations.methods;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.ArrayList;

public class AllDerivedOverridingAndImplementingMethods extends AbstractOverridingGroupBuilder {

    private static final long serialVersionUID = -2098747996656913564L;

    public AllDerivedOverridingAndImplementingMethods() {
        super("all derived overriding and implementing methods",
                "all the methods from downstairs belonging to classes and interfaces that override or implement this method",
                "method");
    }

    @Override
    protected ArrayList<AbstractEntityInterface> referenceGroup(AbstractEntityInterface aMethod) {
        // Class methods come first and interface methods are appended to the same list; nothing
        // removes duplicates, so a method reached through both paths is tested twice and can
        // appear twice in the result.
        ArrayList<AbstractEntityInterface> methods = aMethod.belongsTo("class").uses("all derived model classes").contains("method group").getElements();
        methods.addAll(aMethod.belongsTo("class").uses("all derived model interfaces").contains("method group").getElements());
        return methods;
    }
}
