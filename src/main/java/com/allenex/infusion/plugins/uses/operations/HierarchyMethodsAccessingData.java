/*
 * Builds, for an accessor method, the group of its "hierarchy caller methods".
 */
package com.allenex.infusion.plugins.uses.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class HierarchyMethodsAccessingData extends GroupBuilder
{
    private static final long serialVersionUID = 2849130497996720097L;

    public HierarchyMethodsAccessingData()
    {
        super("hierarchy methods accessing data", "",
                new String[]{"method", "function"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anAccessorMethod)
    {
        // The test is for contradiction, not for the condition holding. The inherited emptyGroup
        // is returned only when contradictsCondition reports true, and every other entity falls
        // through to the caller lookup.
        if(anAccessorMethod.contradictsCondition("is accessor"))
            return emptyGroup;
        GroupEntity wholeGroup = anAccessorMethod.getGroup("hierarchy caller methods");
        return wholeGroup.getElements();
    }
}
