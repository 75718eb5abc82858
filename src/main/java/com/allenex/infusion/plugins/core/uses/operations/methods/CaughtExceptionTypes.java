/*
 * Lists the distinct types of the exception parameters declared in a method's body. It reads the
 * body's local variables, keeps those flagged as exception parameters, and collects their types in
 * a set. A method with no body yields an empty list.
 */
package com.allenex.infusion.plugins.core.uses.operations.methods;

import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.FunctionBody;
import com.allenex.memoria.core.LocalVariable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.HashSet;

public class CaughtExceptionTypes extends GroupBuilder {

    private static final long serialVersionUID = 8110863424148639722L;

    public CaughtExceptionTypes() {
        super("caught exception types",
                "distinct caught exception types",
                "method");
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        // There is no instanceof check, so the entity must be a Function or the cast throws
        // ClassCastException.
        FunctionBody body = ((Function) anEntity).getBody();

        if (body == null) return new ArrayList();

        ArrayList<LocalVariable> localVariables = ((Function) anEntity).getBody().getLocalVarList();
        // A set removes repeats, so two catch clauses for the same type give one entry.
        HashSet<com.allenex.memoria.core.Class> exceptionTypes = new HashSet<com.allenex.memoria.core.Class>();

        for (LocalVariable lv : localVariables) {
            if (lv.isExParam()) {
                // Each exception type is cast to Class, so it must be a Class.
                exceptionTypes.add((com.allenex.memoria.core.Class) lv.getType());
            }
        }

        // The result follows HashSet iteration order, not declaration order.
        return new ArrayList(exceptionTypes);
    }
}
