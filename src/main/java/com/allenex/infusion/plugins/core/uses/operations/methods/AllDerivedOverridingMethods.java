/*
 * Matches the given method against the methods of all derived model classes of its class, without
 * interfaces.
 */
package com.allenex.infusion.plugins.core.uses.operations.methods;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.ArrayList;

public class AllDerivedOverridingMethods extends AbstractOverridingGroupBuilder {

    private static final long serialVersionUID = -2725953903736505846L;

    public AllDerivedOverridingMethods() {
        super("all derived overriding methods",
                "all the methods from downstairs override this method",
                "method");
    }

    @Override
    public ArrayList<AbstractEntityInterface> referenceGroup(AbstractEntityInterface aMethod) {
        // Declared public here, unlike the protected hook it overrides, so callers can read the
        // candidate list directly.
        return aMethod.belongsTo("class").uses("all derived model classes").contains("method group").getElements();
    }
}
