/*
 * Builds the group of incoming callers that are object methods: the "incoming caller model
 * operations" group is filtered by "is method" and then by "is object member". Each filter works
 * on the group the previous one returned, so an element must pass both.
 */
package com.allenex.infusion.plugins.uses.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class IncomingCallerModelObjectMethods extends GroupBuilder
{
    private static final long serialVersionUID = 3651633873603063572L;

    public IncomingCallerModelObjectMethods()
    {
        super("incoming caller model object operations",
                "incoming caller model object methods",
                new String[]{"function", "method"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity)
    {
        return anEntity.getGroup("incoming caller model operations").applyFilter("is method").applyFilter("is object member").getElements();
    }
}
