package com.allenex.infusion.plugins.core.containment.operations;

import com.allenex.memoria.core.Function;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * This class collects the parameters of an operation, in declaration order
 *
 * @see GroupBuilder
 */

public class ParameterGroup extends GroupBuilder {
    private static final long serialVersionUID = -2310716428395562181L;

    public ParameterGroup() {
        // Registered for both "method" and "function" entities.
        super("parameter group",
                "all the parameters of an operation",
                new String[]{"method", "function"});
    }

    /**
     * @param anEntity entity for which we should build a group
     */
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        // Methods are Functions too, so one cast serves both entity kinds.
        Function currentFunction = (Function) anEntity;
        // A non-Function entity fails the cast with ClassCastException. The parameter list is
        // returned as given, without filtering.
        return currentFunction.getParameterList();
    }

}
