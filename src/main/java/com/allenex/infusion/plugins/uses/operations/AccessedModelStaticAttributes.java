/*
 * Builds the group of static attributes an operation accesses: the entity's "accessed model
 * capsule data" group is narrowed by the "is attribute" filter and then the "is static" filter,
 * and the elements left are returned as a list.
 */
package com.allenex.infusion.plugins.uses.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

//Collection of model static attributes accessed
public class AccessedModelStaticAttributes extends GroupBuilder
{
    private static final long serialVersionUID = 6153269779697036146L;

    public AccessedModelStaticAttributes()
    {
        super("accessed model static attributes", "distinct model static attributes accessed",
                new String[]{"function", "method"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity)
    {
        return anEntity.getGroup("accessed model capsule data").applyFilter("is attribute").applyFilter("is static").getElements();
    }
}
