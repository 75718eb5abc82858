/*
 * Builds the list of methods that call the given method with no receiver or a this/super receiver,
 * limited to a filter group taken from the method's class. It first reads the "incoming caller
 * model operations" group as a quick exit. Otherwise it walks each incoming call and each recorded
 * instance of it, keeping the enclosing function when its statute is 1. The collected callers are
 * then intersected with the class's "derived methods" minus its "internal operations".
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

public class HierarchyCallerMethods extends GroupBuilder {

    private static final long serialVersionUID = 5003463858435015788L;

    /**
     * Registers the group with an empty description, for entities of type "method".
     */
    public HierarchyCallerMethods() {
        super("hierarchy caller methods",
                "",
                new String[]{"method"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface aMethod) {
        GroupEntity first = (GroupEntity) aMethod.getGroup("incoming caller model operations");
        // With no caller model operations there is nothing to walk, so that group's own empty
        // element list is returned and the class lookups below are skipped.
        if (first.size() == 0) return first.getElements();

        Function operation = (Function) aMethod;
        GroupEntity wholeGroup = new GroupEntity(new ArrayList());
        ModelElementList<Call> callList = operation.getIncomingCallList();

        for (Call call : callList) {
            ArrayList<Location> instanceList = call.getInstanceList();

            // The test runs per instance, so a call recorded at two matching locations adds its
            // caller twice before the intersection.
            for (Location location : instanceList) {
                if (location.getKind() == Location.Kind.THIS_SUPER_RECEIVER ||
                    location.getKind() == Location.Kind.NO_RECEIVER) {
                    // The caller is the scope of the body that holds the call, not the called
                    // function.
                    Function function = (Function) call.getBody().getScope();

                    if (function.getStatute() == 1) {
                        wholeGroup.add(function);
                    }
                }
            }
        }

        AbstractEntityInterface belongsToClass = (AbstractEntityInterface) aMethod.belongsTo("class");
        GroupEntity filteringGroup = (GroupEntity) belongsToClass.getGroup("derived methods");
        filteringGroup = filteringGroup.exclude((GroupEntity) belongsToClass.getGroup("internal operations"));
        // A caller survives only if it is in "derived methods" and not in "internal operations".
        // For example, a caller found in both groups is dropped.
        return wholeGroup.intersect(filteringGroup).getElements();
    }
}
