/*
 * Builds the group of incoming callers that are static methods by filtering the entity's "incoming
 * caller model operations" group with "is method" and then "is static". An element is kept only if
 * it passes both filters, and the remaining elements are returned.
 */
package com.allenex.infusion.plugins.uses.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class IncomingCallerModelStaticMethods extends GroupBuilder
{
    private static final long serialVersionUID = 3651633873603063572L;

    public IncomingCallerModelStaticMethods()
    {
        super("incoming caller model static operations",
                "incoming caller model static methods",
                new String[]{"function", "method"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity)
    {
        return anEntity.getGroup("incoming caller model operations").applyFilter("is method").applyFilter("is static").getElements();
    }
}
