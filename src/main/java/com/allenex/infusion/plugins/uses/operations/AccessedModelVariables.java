/*
 * Builds the group of variables an operation accesses by passing the entity's "accessed model
 * capsule data" group through the single "is variable" filter; unlike the attribute builders
 * beside it, no member or static filter follows.
 */
package com.allenex.infusion.plugins.uses.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

//Collection of model variables accessed
public class AccessedModelVariables extends GroupBuilder
{
    private static final long serialVersionUID = 6153269779697036146L;

    public AccessedModelVariables()
    {
        super("accessed model variables", "distinct model variables accessed",
                new String[]{"function", "method"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity)
    {
        return anEntity.getGroup("accessed model capsule data").applyFilter("is variable").getElements();
    }
}
