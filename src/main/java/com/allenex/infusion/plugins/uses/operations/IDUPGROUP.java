/*
 * Builds the "IDUPGROUP" group of a method or function by creating an
 * InternalDuplicationDiscriminator for it and returning the elements of its duplicator operations
 * group. As in the sibling and external builders, a new discriminator is made on each call.
 */
package com.allenex.infusion.plugins.uses.operations;

import com.allenex.infusion.util.duplication.InternalDuplicationDiscriminator;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class IDUPGROUP extends GroupBuilder
{
    private static final long serialVersionUID = 6581489043580882337L;

    public IDUPGROUP()
    {
        super("IDUPGROUP", "Duplicated Operations Inside Capsule", new String[]{"method", "function"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anOperation)
    {
        return new InternalDuplicationDiscriminator(anOperation).getDuplicatorOperations().getElements();
    }
}
