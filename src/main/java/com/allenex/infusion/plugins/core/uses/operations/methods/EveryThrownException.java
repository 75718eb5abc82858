package com.allenex.infusion.plugins.core.uses.operations.methods;

import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Returns, for a method, the exception list recorded for its thrown exceptions, and an empty list
 * for any other entity.
 */
public class EveryThrownException extends GroupBuilder {

    private static final long serialVersionUID = 2028523152245495186L;

    public EveryThrownException() {
        super("every thrown exception",
                "types trown with 'throw' keyword",
                "method");
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        if (!(anEntity instanceof Method)) {
            return new ArrayList();
        }

        Function aMethod = (Function) anEntity;
        // Returns the function's own list as given, with no copy or removal of repeats.
        return aMethod.getThrowedExceptionList();
    }
}
