/*
 * Builds the group of called object methods by narrowing the "outgoing called model operations"
 * group with "is method" and then "is object member". Accessors are already left out of that
 * source group, so unlike in OutgoingCalledModelAccessors they never appear here.
 */
package com.allenex.infusion.plugins.uses.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

//Collection of object methods called
public class OutgoingCalledModelObjectMethods extends GroupBuilder
{
    private static final long serialVersionUID = -6241135572041127548L;

    public OutgoingCalledModelObjectMethods()
    {
        super("outgoing called model object methods", "distinct called model object methods",
                new String[]{"function", "method"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity)
    {
        return anEntity.getGroup("outgoing called model operations").applyFilter("is method").applyFilter("is object member").getElements();
    }
}
