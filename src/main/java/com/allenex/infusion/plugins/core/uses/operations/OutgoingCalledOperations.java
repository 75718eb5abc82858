/*
 * Lists the functions called from the given function's body, skipping targets whose entity type is
 * "abstract entity". Each call adds its target, so a function called three times appears three
 * times, in call-list order. Entities that are not Function instances, functions with no body, and
 * bodies with a null call list all yield an empty list.
 */
package com.allenex.infusion.plugins.core.uses.operations;

import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.Function;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class OutgoingCalledOperations extends GroupBuilder {

    private static final long serialVersionUID = -6241135572041127548L;

    public OutgoingCalledOperations() {
        super("outgoing called operations",
                "distinct called operations",
                new String[]{"function", "method"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        ArrayList<AbstractEntityInterface> resultList = new ArrayList<AbstractEntityInterface>();

        if (!(anEntity instanceof Function)) {
            return resultList;
        }

        Function anOperation = (Function) anEntity;

        if (anOperation.getBody() == null) return resultList;
        
        // Checked separately from the body, so a body whose call list is null also returns an
        // empty list.
        if (anOperation.getBody().getCallList() == null) return resultList;

        // The size is read once; each pass below fetches the call list from the body again and
        // indexes it by position.
        int callCount = anOperation.getBody().getCallList().size();

        for (int i = 0; i < callCount; i++) {
            Call theCall = (Call) anOperation.getBody().getCallList().get(i);
            Function calledFunction = theCall.getFunction();

            if (!calledFunction.getEntityType().getName().equals("abstract entity")) {
                resultList.add(calledFunction);
            }
        }

        return resultList;
    }
}
