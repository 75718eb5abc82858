/*
 * Collects the internal data an operation accesses plus the data of every internal operation
 * reachable through "internal operations called". It uses a depth-first walk in which one visited
 * group and one data group are shared across all the recursive calls.
 */
package com.allenex.infusion.plugins.uses.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

//Collection of internal data accessed by the operation and, transitively, by the internal operations it calls
public class AllInternalDataAccessed extends GroupBuilder
{
    private static final long serialVersionUID = 1296857524179315331L;

    public AllInternalDataAccessed()
    {
        super("all internal data accessed", "", new String[]{"method", "function"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anOperation)
    {
        GroupEntity visitedOps = new GroupEntity(new ArrayList());
        GroupEntity accessedDataDeep = new GroupEntity(new ArrayList());
        getDataAccessDeep(anOperation, accessedDataDeep, visitedOps);
        return accessedDataDeep.distinct().getElements();
    }

    private void getDataAccessDeep(AbstractEntityInterface crtOp, GroupEntity usedDataDeep, GroupEntity visitedOps)
    {
        visitedOps.add(crtOp);
        usedDataDeep.addAll(crtOp.uses("internal data accessed"));
        // Visited operations are excluded when this list is taken, so cycles end. If A calls B and
        // C and B also calls C, C is still walked twice, because A's list was taken before B
        // marked C visited; hence distinct() in buildGroup.
        GroupEntity calledOps = crtOp.getGroup("internal operations called").exclude(visitedOps);
        for(AbstractEntityInterface calledOp : calledOps.getElements())
            getDataAccessDeep(calledOp, usedDataDeep, visitedOps);
    }
}
