/*
 * Wraps an entity as a graph node whose identity is the entity itself and whose label may show the
 * entity's IF metric.
 */
package com.allenex.infusion.util.graph;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Nodes which encapsulate an actual entity
 */

public class Node extends AbstractNode
    {
    // attributes
    private final AbstractEntityInterface entity;
    private final boolean ifProperty;
    // constructor
    public Node(AbstractEntityInterface wrapper, boolean ifProperty)
        {
        entity = wrapper;
        this.ifProperty = ifProperty;
        }

    public Node(AbstractEntityInterface wrapper)
        {
        entity = wrapper;
        this.ifProperty = true;
        }

    public AbstractEntityInterface getAbstractEntity()
        {
        return entity;
        }

    // methods
    @Override
    public int hashCode()
        {
        // Consistent with equals: two nodes over the same entity reference share this hash.
        return entity.hashCode();
        }

    @Override
    public boolean equals(Object o)
        {
        if (o == null)
            return false;
        if (o instanceof Node)
            {
            if (entity == ((Node) o).entity)
                return true;
            else
                return false;
            }
        return false;
        }

    @Override
    public String toString()
        {
        NumberFormat formatter;
        // Pattern keeps at most two decimals and drops trailing zeros, e.g. 3.14159 prints as 3.14
        // and 2.0 as 2.
        formatter = new DecimalFormat("#.##");
        String name = (String) entity.getStringProperty("name");
        // The IF suffix appears only when the flag is set and the entity is a subsystem, e.g. name
        // (IF=0.5).
        if (ifProperty && entity.hasEntityType("subsystem"))
            name += (" (IF=" + formatter.format(entity.getNumericalPropertyAsDouble("IF")) + ")");
        return name;
        }
    }
