/*
 * Builds the list of methods that the given method calls with no receiver or a this/super
 * receiver, limited to a filter group taken from its container. It scans the call list of the
 * method's body, keeping each called function whose statute is 1 for every matching call instance.
 * The collected set is made distinct, then intersected with the method's "outgoing called model
 * operations" and with the container's "base methods hierarchy specific" group.
 */
package com.allenex.infusion.plugins.core.uses.operations;

import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.FunctionBody;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class HierarchyMethodsCalled extends GroupBuilder {

    private static final long serialVersionUID = 3301066988906475252L;

    public HierarchyMethodsCalled() {
        super("hierarchy methods called",
                "",
                new String[]{"method"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface aMethod) {
        // Entities that report the "function" entity type get the shared emptyGroup instead of a
        // computed list.
        if (aMethod.hasEntityType("function")) return emptyGroup;

        Function operation = (Function) aMethod;
        GroupEntity wholeGroup = new GroupEntity(new ArrayList());
        FunctionBody body = operation.getBody();

        // With no body there is no call list to scan, so an empty list is returned.
        if (body == null) return new ArrayList();

        ModelElementList<Call> callList = operation.getBody().getCallList();

        for (Call call : callList) {
            ArrayList<Location> instanceList = call.getInstanceList();

            for (Location location : instanceList) {
                if (location.getKind() == Location.Kind.THIS_SUPER_RECEIVER ||
                    location.getKind() == Location.Kind.NO_RECEIVER) {
                    // Unlike incoming callers, this collects the target of the call.
                    Function function = call.getFunction();

                    if (function.getStatute() == 1) {
                        wholeGroup.add(function);
                    }
                }
            }
        }

        // Runs before both intersections, so a function called several times is counted once.
        wholeGroup = wholeGroup.distinct();
        wholeGroup = wholeGroup.intersect(aMethod.getGroup("outgoing called model operations"));
        // Only functions present in all three groups reach the returned elements.
        GroupEntity filteringGroup = ((GroupEntity) aMethod.container().getGroup("base methods hierarchy specific"));
        return wholeGroup.intersect(filteringGroup).getElements();
    }
}
