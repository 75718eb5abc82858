/*
 * Lists the functions that call the given function, keeping a caller only if its entity type is
 * not "abstract entity" and its statute is 1. Each incoming call adds its enclosing function, so a
 * function that calls three times appears three times.
 */
package com.allenex.infusion.plugins.core.uses.operations;

import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.Function;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class IncomingCallerModelOperations extends GroupBuilder {

    private static final long serialVersionUID = 3651633873603063572L;

    public IncomingCallerModelOperations() {
        super("incoming caller model operations",
                "distinct caller operations",
                new String[]{"function", "method"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        ArrayList resultList = new ArrayList();

        // Entities that are not Function instances yield an empty list; the copy is just a new
        // empty list.
        if (!(anEntity instanceof Function)) {
            return new ArrayList(resultList);
        }

        Function aFunction = (Function) anEntity;

        for (Call theCall : aFunction.getIncomingCallList()) {
            // The caller is the scope of the body holding the call; a scope that is not a Function
            // throws ClassCastException.
            Function theUser = (Function) theCall.getBody().getScope();

            // Both conditions must hold, so a statute-1 caller typed "abstract entity" is still
            // skipped.
            if (!theUser.getEntityType().getName().equals("abstract entity") && theUser.getStatute() == 1) {
                resultList.add(theUser);
            }
        }

        return resultList;
    }
}
