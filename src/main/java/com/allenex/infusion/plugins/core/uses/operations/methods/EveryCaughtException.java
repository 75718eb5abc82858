/*
 * Lists the type of every exception parameter in a method's body, repeats included. It differs
 * from the distinct-type builder by returning a list, so types keep the local-variable order and
 * each occurrence counts. Non-methods and methods with no body yield an empty list.
 */
package com.allenex.infusion.plugins.core.uses.operations.methods;

import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.FunctionBody;
import com.allenex.memoria.core.LocalVariable;
import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class EveryCaughtException extends GroupBuilder {

    private static final long serialVersionUID = 8110863424148639722L;

    public EveryCaughtException() {
        super("every caught exception",
                "caught exception types",
                "method");
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        // The check is on Method, although the body is then read through Function.
        if (!(anEntity instanceof Method)) {
            return new ArrayList();
        }

        FunctionBody body = ((Function) anEntity).getBody();

        if (body == null) return new ArrayList();

        ArrayList<LocalVariable> localVariables = ((Function) anEntity).getBody().getLocalVarList();
        // A list keeps repeats: two catch clauses for the same type give two entries, for example.
        ArrayList<com.allenex.memoria.core.Class> exceptionTypes = new ArrayList<com.allenex.memoria.core.Class>();

        for (LocalVariable lv : localVariables) {
            if (lv.isExParam()) {
                // Each exception type is cast to Class, so it must be a Class.
                exceptionTypes.add((com.allenex.memoria.core.Class) lv.getType());
            }
        }

        return exceptionTypes;
    }
}
