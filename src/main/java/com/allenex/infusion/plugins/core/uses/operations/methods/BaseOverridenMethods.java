/*
 * Matches the given method against the methods of the base model classes of its class, rather than
 * the "all base model classes" group.
 */
package com.allenex.infusion.plugins.core.uses.operations.methods;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.ArrayList;

public class BaseOverridenMethods extends AbstractOverridingGroupBuilder {

    private static final long serialVersionUID = 8866836034463440802L;

    public BaseOverridenMethods() {
        super("base overridden methods",
                "the methods from the above level that this method overrides",
                "method");
    }

    @Override
    protected ArrayList<AbstractEntityInterface> referenceGroup(AbstractEntityInterface aMethod) {
        // Uses "base model classes", not "all base model classes".
        return aMethod.belongsTo("class").uses("base model classes").contains("method group").getElements();
    }
}
