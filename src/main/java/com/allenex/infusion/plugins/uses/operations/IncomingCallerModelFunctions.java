/*
 * Builds the group of callers that are functions by taking the entity's "incoming caller model
 * operations" group and keeping only the elements that pass "is function"; the method builders
 * alongside split the same group into object and static methods instead.
 */
package com.allenex.infusion.plugins.uses.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class IncomingCallerModelFunctions extends GroupBuilder
{
    private static final long serialVersionUID = 3651633873603063572L;

    public IncomingCallerModelFunctions()
    {
        super("incoming caller model functions",
                "incoming caller model functions",
                new String[]{"function", "method"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity)
    {
        return anEntity.getGroup("incoming caller model operations").applyFilter("is function").getElements();
    }
}
