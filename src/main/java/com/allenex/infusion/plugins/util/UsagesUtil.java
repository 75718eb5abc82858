/*
 * Collects the source locations where a function's body accesses variables or calls functions from
 * a given group, keeping only locations whose kind is in the supplied list. The access and call
 * collectors each return a fresh list, empty when the body or its list is missing, and
 * getAllCallsAndAccesses appends the call locations after the access locations in one list.
 */
package com.allenex.infusion.plugins.util;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;

import java.util.ArrayList;
import java.util.List;

public class UsagesUtil {
    public static List<Location> getAllAccessesLocations(AbstractEntityInterface anEntity, GroupEntity accessedVariables, ArrayList<Location.Kind> kinds) {
        List<Location> locations = new ArrayList<Location>();
        // The entity must be a Function; any other type fails this cast with ClassCastException.
        Function aFunction = (Function) anEntity;
        if (aFunction.getBody() == null)
            return locations;
        if (aFunction.getBody().getAccessList() == null)
            return locations;
        for (Access theAccess : aFunction.getBody().getAccessList()) {
            // Accesses with no resolved variable are skipped.
            if (theAccess.getVariable() != null) {
                Variable variable = theAccess.getVariable();
                if (accessedVariables.isInGroup(variable)) {
                    ArrayList<Location> instanceList = theAccess.getInstanceList();
                    for (Location location : instanceList) {
                        // One access can yield several locations, one per instance whose kind is
                        // listed.
                        if (kinds.contains(location.getKind()))
                            locations.add(location);
                    }
                }
            }

        }
        return locations;
    }

    public static List<Location> getAllCallLocations(AbstractEntityInterface anEntity, GroupEntity calledFunctions, ArrayList<Location.Kind> kinds) {
        List<Location> locations = new ArrayList<Location>();
        Function aFunction = (Function) anEntity;
        if (aFunction.getBody() == null)
            return locations;
        if (aFunction.getBody().getCallList() == null)
            return locations;
        for (Call theCall : aFunction.getBody().getCallList()) {
            // Calls with no resolved target function are skipped.
            if (theCall.getFunction() != null) {
                Function function = theCall.getFunction();
                if (calledFunctions.isInGroup(function)) {
                    ArrayList<Location> instanceList = theCall.getInstanceList();
                    for (Location location : instanceList) {
                        if (kinds.contains(location.getKind()))
                            locations.add(location);
                    }
                }
            }
        }
        return locations;
    }

    public static ArrayList<Location.Kind> kinds = new ArrayList<Location.Kind>();

    public static List<Location> getAllCallsAndAccesses(AbstractEntityInterface anEntity, GroupEntity mixedGroup, ArrayList<Location.Kind> kinds) {
        // The same group is checked for both accessed variables and called functions, so it can
        // hold either kind of member.
        List<Location> allLocations = getAllAccessesLocations(anEntity, mixedGroup, kinds);
        allLocations.addAll(getAllCallLocations(anEntity, mixedGroup, kinds));
        return allLocations;
    }
}
