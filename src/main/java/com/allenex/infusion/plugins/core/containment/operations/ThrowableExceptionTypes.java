package com.allenex.infusion.plugins.core.containment.operations;

import com.allenex.memoria.core.Function;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * This class collects all types of exceptions that an operation can throw.
 *
 * @see GroupBuilder
 */

public class ThrowableExceptionTypes extends GroupBuilder {
    /**
     * This serialVersionUID has the same value as the one in the operations NestedTypes builder.
     */
    private static final long serialVersionUID = 5434122052244736784L;

    public ThrowableExceptionTypes() {
        super("throwable exception types",
                "declared throwable exceptions by this function",
                new String[]{"method", "function"});
    }

    /**
     * @param anEntity entity for which we should build a group
     */
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        // The cast to Function covers both the method and the function entity kinds this builder
        // is registered for.
        Function currentFunction = (Function) anEntity;
        // The declared exception list is returned as is, so it names only the exceptions declared
        // by the operation.
        return currentFunction.getExceptionList();
    }
}
