package com.allenex.infusion.plugins.core.containment.capsules.modules;

import com.allenex.memoria.core.Module;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * This class collects all global/static functions of a particular module
 *
 * @see GroupBuilder
 */

public class FunctionGroup extends GroupBuilder {
    private static final long serialVersionUID = 8772802355507538905L;

    public FunctionGroup() {
        super("function group", "all global/static functions of a module",
                "module");
    }

    /**
     * @param anEntity entity for which we should build a group
     */
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        // There is no instanceof guard here, so a non-Module entity throws ClassCastException.
        Module currentModule = (Module) anEntity;
        // The module's own functions list is returned as is, not as a copy.
        return currentModule.getFunctionsList();
    }
}
