package com.allenex.infusion.plugins.core.containment.capsules.modules;

import com.allenex.memoria.core.Module;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * This class collects all global/static variables of a particular module
 *
 * @see GroupBuilder
 */

public class VariableGroup extends GroupBuilder {
    private static final long serialVersionUID = 5187724623661853713L;

    public VariableGroup() {
        super("variable group", "all global/static variables of a module",
                "module");
    }

    /**
     * @param anEntity entity for which we should build a group
     */
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        // Any entity that is not a Module gets an empty group.
        if (!(anEntity instanceof Module))
            return new ArrayList();
        Module currentModule = (Module) anEntity;
        // The module's own variables list is returned unfiltered, so it holds both constants and
        // regular variables.
        return currentModule.getVariablesList();
    }
}
