/*
 * Builds the "HDUPGROUP" group by running a fresh SiblingDuplicationDiscriminator on the given
 * operation and returning its duplicator operations. Unlike the other duplication builders, its
 * constructor passes the single type name "method" rather than an array.
 */
package com.allenex.infusion.plugins.uses.operations;

import com.allenex.infusion.util.duplication.SiblingDuplicationDiscriminator;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class HDUPGROUP extends GroupBuilder
{
    private static final long serialVersionUID = 5959004894202301655L;

    public HDUPGROUP()
    {
        super("HDUPGROUP", "Duplicated Operations Within the Hierarchy", "method");
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anOperation)
    {
        return new SiblingDuplicationDiscriminator(anOperation).getDuplicatorOperations().getElements();
    }
}
