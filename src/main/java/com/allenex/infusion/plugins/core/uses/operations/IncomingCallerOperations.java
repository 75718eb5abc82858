/*
 * Lists every entity that calls the given function, taken as the scope of the body holding each
 * incoming call, and skips those typed "abstract entity". There is no statute filter, and a caller
 * appears once per call it makes.
 */
package com.allenex.infusion.plugins.core.uses.operations;

import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.Function;
import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class IncomingCallerOperations extends GroupBuilder {

    private static final long serialVersionUID = 3651633873603063572L;

    public IncomingCallerOperations() {
        super("incoming caller operations",
                "distinct caller operations",
                new String[]{"function", "method"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        ArrayList resultList = new ArrayList();
        // There is no type check, so the entity must be a Function or the cast throws
        // ClassCastException.
        Function aFunction = (Function) anEntity;

        for (Call theCall : aFunction.getIncomingCallList()) {
            // The scope is held as AbstractEntity, so callers need not be Function instances here.
            AbstractEntity theUser = (AbstractEntity) theCall.getBody().getScope();

            if (!theUser.getEntityType().getName().equals("abstract entity")) {
                resultList.add(theUser);
            }
        }

        return resultList;
    }
}
