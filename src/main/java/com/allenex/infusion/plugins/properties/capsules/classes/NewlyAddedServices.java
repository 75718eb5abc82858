package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * The services a class adds to those it inherits: its public methods that are neither
 * constructors nor overriders of a base method. NAS counts them.
 */
public class NewlyAddedServices extends GroupBuilder
{
    private static final long serialVersionUID = 4420981757132562934L;

    public NewlyAddedServices()
    {
        super("newly added services", "public methods of the class that do not override inherited ones", "class");
    }

    /**
     * The three filters only narrow the group, so their order does not change the result. PNAS
     * divides NAS by this same public, non-constructor set before the last filter.
     */
    public ArrayList buildGroup(AbstractEntityInterface aClass)
    {
        return aClass.getGroup("method group")
            .applyFilter("is public")
            .applyFilter("not is constructor")
            .applyFilter("not is base overriding")
            .getElements();
    }
}
