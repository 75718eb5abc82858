/*
 * Measures tight cohesion of a class or module as the fraction of unordered pairs of public
 * operations whose deep data-access sets share at least one element. computeForCapsule builds and
 * caches each operation's deep set through getDataAccessDeep, then tests every pair by index.
 */
package com.allenex.infusion.plugins.properties.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Computes Tight Capsule Cohesion (TCC).
 * Capsules with less than 2 operations get their number of operations as
 * result (because otherwise we would get division by zero).
 * 
 * @stereotype property
 */
public class TCC extends PropertyComputer{

	public TCC(){
		super("TCC",
					"Tight Capsule Cohesion [cohesion]",
					new String[]{"class", "module"},
					"numerical");
	}

	public ResultEntity compute(AbstractEntityInterface aClassOrModule){
		ResultEntity result;
		if (aClassOrModule.hasEntityType("class"))
			result =
				computeForCapsule(aClassOrModule.getGroup("regular methods").applyFilter("is public"));
		else
			result =
				computeForCapsule(aClassOrModule.getGroup("function group").applyFilter("is public"));
		return result;
	}
	
	/**
	 * Computes TCC for a capsule.
	 * @param opGroupForCapsule
	 * @return
	 */
	private ResultEntity computeForCapsule(GroupEntity opGroupForCapsule){
		double opPairs = 0.0;
		double nrOpsInCapsule = opGroupForCapsule.size();
		if (nrOpsInCapsule < 2.0) return new ResultEntity(nrOpsInCapsule);
		Map<AbstractEntityInterface, GroupEntity> dataAccessMap =
			new HashMap<AbstractEntityInterface, GroupEntity>();
		// Deep sets are cached in dataAccessMap, so an operation that a later public operation
		// calls is not traversed again.
		for(AbstractEntityInterface crtOp : opGroupForCapsule.getElements()){
			GroupEntity visitedOps = new GroupEntity(new ArrayList());
			GroupEntity accessedDataDeep = new GroupEntity(new ArrayList());
			getDataAccessDeep(crtOp, accessedDataDeep, visitedOps, dataAccessMap);
			accessedDataDeep = accessedDataDeep.distinct();
			dataAccessMap.put(crtOp, accessedDataDeep);
		}
		// i and j index the same group with j > i, so each unordered pair is tested once; 4
		// operations where only op0 with op1 and op2 with op3 share data give 2/6, about 0.33.
		for(int i = 0 ; i < nrOpsInCapsule-1 ; i++){
			AbstractEntityInterface firstOp = opGroupForCapsule.getElementAt(i);
			for(int j = i+1 ; j < nrOpsInCapsule ; j++){
				AbstractEntityInterface secondOp = opGroupForCapsule.getElementAt(j);
				if (dataAccessMap.get(firstOp).intersect(dataAccessMap.get(secondOp)).size() > 0)
				opPairs++;
			}
		}
		// Unordered pairs are divided by n*(n-1)/2, the unordered pair count, so 4 ops that all share
		// data give 6/6 = 1.
		return new ResultEntity(opPairs/(nrOpsInCapsule*(nrOpsInCapsule-1)/2.0));
	}
	
	/**
	 * Adds crtOp's internal data accesses, and those of every operation it calls transitively, to
	 * usedDataDeep. visitedOps stops revisits along call cycles, and a cached operation
	 * contributes its stored set without recursing.
	 */
	private void getDataAccessDeep(AbstractEntityInterface crtOp,
			GroupEntity usedDataDeep,
			GroupEntity visitedOps,
			Map<AbstractEntityInterface, GroupEntity> cache){
		visitedOps.add(crtOp);
		if (cache.containsKey(crtOp)){
			usedDataDeep.addAll(cache.get(crtOp));
			return;
		}
		usedDataDeep.addAll(crtOp.uses("internal data accessed"));
		GroupEntity calledOps = crtOp.getGroup("internal operations called").exclude(visitedOps);
		for(AbstractEntityInterface calledOp : calledOps.getElements())
			getDataAccessDeep(calledOp, usedDataDeep, visitedOps, cache);
	}
}
