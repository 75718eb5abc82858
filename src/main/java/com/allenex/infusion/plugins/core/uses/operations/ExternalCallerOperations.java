/*
 * Builds the "external caller operations" group: the functions that call this function or method,
 * minus those in its "internal caller operations" group. It also reads the entity's "hierarchy
 * caller methods" group through getGroup. Each incoming call is examined per call location, and
 * the caller's scope is added when the receiver kind and statute allow it. The collected group is
 * then made distinct, and the internal group is removed.
 */
package com.allenex.infusion.plugins.core.uses.operations;

import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class ExternalCallerOperations extends GroupBuilder {

    private static final long serialVersionUID = -4754299433762197226L;

    public ExternalCallerOperations() {
        super("external caller operations", "", new String[] {"method", "function"});
    }


    public ArrayList buildGroup(AbstractEntityInterface anOperation) {
        Function operation = (Function) anOperation;
        GroupEntity internal = anOperation.getGroup("internal caller operations");
        GroupEntity hierarchy = anOperation.getGroup("hierarchy caller methods");
        ArrayList<Location> instanceList;
        GroupEntity wholeGroup = new GroupEntity((new ArrayList()));


        ModelElementList<Call> callList = operation.getIncomingCallList();

        for (Call call : callList) {

            instanceList = call.getInstanceList();
            for (Location location : instanceList) {
                // For a call through an unknown or variable receiver, the caller is kept whenever
                // its statute is 1.
                if (location.getKind() == Location.Kind.UNKNOWN_RECEIVER ||
                        location.getKind() == Location.Kind.VARIABLE_RECEIVER) {
                    // The calling scope is cast to Function, so a scope of another kind throws
                    // ClassCastException.
                    Function function = (Function) call.getBody().getScope();
                    if (function.getStatute() == 1) {
                        wholeGroup.add(function);
                    }
                } else if (location.getKind() == Location.Kind.NO_RECEIVER) {
                    Function function = (Function) call.getBody().getScope();
                    if (function.getStatute() == 1 &&
                            !hierarchy.isInGroup(function)) {
                        wholeGroup.add(function);
                    }
                }
            }
        }

        // A caller with several qualifying locations is added more than once above, so distinct
        // collapses those entries before the internal callers are excluded.
        wholeGroup = wholeGroup.distinct();
        return wholeGroup.exclude(internal).getElements();
    }
}
