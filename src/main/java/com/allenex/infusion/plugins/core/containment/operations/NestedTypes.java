package com.allenex.infusion.plugins.core.containment.operations;

import com.allenex.memoria.core.Function;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * This class collects all types declared nested in a particular operation (declared inside)
 *
 * @see GroupBuilder
 */

public class NestedTypes extends GroupBuilder {
    private static final long serialVersionUID = 5434122052244736784L;

    public NestedTypes() {
        super("nested types", "declared nested types in this operation",
                new String[]{"method", "function"});
    }

    /**
     * @param anEntity entity for which we should build a group
     */
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        // The cast to Function covers both the method and the function entity kinds this builder
        // is registered for.
        Function currentFunction = (Function) anEntity;
        // Types declared inside the operation's body are returned directly from the function.
        return currentFunction.getContainedTypes();
    }

}
