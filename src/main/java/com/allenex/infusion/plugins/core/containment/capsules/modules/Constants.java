/*
 * Builds the "constants" group of a module. buildGroup keeps only those entries of the module's
 * variable list that satisfy the "is constant" condition, keeps them in their original order, and
 * returns them in a new list.
 */
package com.allenex.infusion.plugins.core.containment.capsules.modules;

import com.allenex.memoria.core.GlobalVariable;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.memoria.core.Module;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class collects all global/static constant variables of a module
 *
 * @see GroupBuilder
 */

public class Constants extends GroupBuilder {
    private static final long serialVersionUID = 5194997100511910543L;

    public Constants() {
        super("constants", "all global/static constant variables of a module",
                "module");
    }

    /**
     * @param anEntity entity for which we should build a group
     */
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        // Any entity that is not a Module gets an empty list instead of a failed cast.
        if (!(anEntity instanceof Module))
            return new ArrayList();
        Module currentModule = (Module) anEntity;
        ModelElementList allVariables = currentModule.getVariablesList();
        ArrayList constants = new ArrayList();
        for (Iterator it = allVariables.iterator(); it.hasNext(); ) {
            // The cast assumes every entry of the variables list is a GlobalVariable; any other
            // element would throw ClassCastException.
            GlobalVariable itsVariable = (GlobalVariable) it.next();
            if (itsVariable.satisfiesCondition("is constant"))
                constants.add(itsVariable);
        }
        return constants;
    }

}
