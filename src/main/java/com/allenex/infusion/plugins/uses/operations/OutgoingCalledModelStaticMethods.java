/*
 * Builds the group of called static methods by narrowing the "outgoing called model operations"
 * group with "is method" and then "is static". The elements left are returned, and accessors never
 * appear because that source group has already dropped them.
 */
package com.allenex.infusion.plugins.uses.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

//Collection of static methods called
public class OutgoingCalledModelStaticMethods extends GroupBuilder
{
    private static final long serialVersionUID = -6241135572041127548L;

    public OutgoingCalledModelStaticMethods()
    {
        super("outgoing called model static methods", "distinct called model static methods",
                new String[]{"function", "method"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity)
    {
        return anEntity.getGroup("outgoing called model operations").applyFilter("is method").applyFilter("is static").getElements();
    }
}
