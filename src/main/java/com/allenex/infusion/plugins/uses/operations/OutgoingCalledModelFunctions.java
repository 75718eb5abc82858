/*
 * Builds the group of called functions by filtering the group that OutgoingCalledModelOperations
 * registers as "outgoing called model operations" with "is function". That source group already
 * drops accessors and callees of type "abstract entity", so neither can appear here.
 */
package com.allenex.infusion.plugins.uses.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

//Collection of functions called
public class OutgoingCalledModelFunctions extends GroupBuilder
{
    private static final long serialVersionUID = -6241135572041127548L;

    public OutgoingCalledModelFunctions()
    {
        super("outgoing called model functions", "distinct called model functions",
                new String[]{"function", "method"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity)
    {
        return anEntity.getGroup("outgoing called model operations").applyFilter("is function").getElements();
    }
}
