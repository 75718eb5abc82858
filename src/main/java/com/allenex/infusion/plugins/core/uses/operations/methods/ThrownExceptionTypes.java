/*
 * Lists the distinct exception types recorded as thrown by a function.
 */
package com.allenex.infusion.plugins.core.uses.operations.methods;

import com.allenex.memoria.core.Function;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.HashSet;

public class ThrownExceptionTypes extends GroupBuilder {

    private static final long serialVersionUID = 2028523152245495186L;

    public ThrownExceptionTypes() {
        // Registers under the same name and description as EveryThrownException but returns
        // distinct types.
        super("every thrown exception",
                "types trown with 'throw' keyword",
                "method");
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        // Copying through a HashSet removes repeats and loses the original order; there is no
        // instanceof check, so the entity must be a Function or the cast throws
        // ClassCastException.
        return new ArrayList(new HashSet(((Function) anEntity).getThrowedExceptionList()));
    }
}
