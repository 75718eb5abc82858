/*
 * Builds the "EDUPGROUP" group for a method or function. It constructs an
 * ExternalDuplicationDiscriminator on the operation and returns the elements of its duplicator
 * operations group, so all the duplication analysis happens inside that discriminator, which is
 * made anew on every call.
 */
package com.allenex.infusion.plugins.uses.operations;

import com.allenex.infusion.util.duplication.ExternalDuplicationDiscriminator;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class EDUPGROUP extends GroupBuilder
{
    private static final long serialVersionUID = -617754372984377401L;

    public EDUPGROUP()
    {
        super("EDUPGROUP", "Duplicated Operations External to the Capsule",
                new String[]{"method", "function"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anOperation)
    {
        return new ExternalDuplicationDiscriminator(anOperation).getDuplicatorOperations().getElements();
    }
}
