/*
 * Measures loose cohesion of a class or module. Public operations are grouped into components, and
 * two operations are linked whenever their deep data-access sets share an element. The result is
 * the fraction of ordered operation pairs that lie in the same component. computeForCapsule builds
 * each deep set through getDataAccessDeep, using a cache shared across operations. It then calls
 * attemptMerger until no two components share data, and finally counts pairs.
 */
package com.allenex.infusion.plugins.properties.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * @stereotype property
 */
public class LCC extends PropertyComputer{
	public LCC(){
		super("LCC", "Loose Capsule Cohesion [cohesion]",
				new String[]{"class", "module"}, "numerical");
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
	 * Computes LCC for a capsule. Capsules with less than 2 operations get
	 * their number of operations as result.
	 * @param opGroupForCapsule
	 * @return
	 */
	private ResultEntity computeForCapsule(GroupEntity opGroupForCapsule){
		double nrOpsInCapsule = opGroupForCapsule.size();
		// Returning early also keeps the final division by n*(n-1) away from zero.
		if (nrOpsInCapsule < 2.0) return new ResultEntity(nrOpsInCapsule);
		Map<AbstractEntityInterface, GroupEntity> dataAccessMap =
			new HashMap<AbstractEntityInterface, GroupEntity>();
		ArrayList<Set<AbstractEntityInterface>> connectedComponents =
			new ArrayList<Set<AbstractEntityInterface>>(opGroupForCapsule.size());
		// Each operation starts as a singleton component. Its deep set is cached before the next
		// operation runs, so later operations that call it reuse that set.
		for(AbstractEntityInterface crtOp : opGroupForCapsule.getElements()){
			Set<AbstractEntityInterface> component = new HashSet<AbstractEntityInterface>();
			component.add(crtOp);
			connectedComponents.add(component);
			GroupEntity visitedOps = new GroupEntity(new ArrayList());
			GroupEntity accessedDataDeep = new GroupEntity(new ArrayList());
			getDataAccessDeep(crtOp, accessedDataDeep, visitedOps, dataAccessMap);
			accessedDataDeep = accessedDataDeep.distinct();
			dataAccessMap.put(crtOp, accessedDataDeep);
		}
		boolean finished = false;
		// After a merge the scan restarts from the first pair, because removing a list entry
		// shifts the later indexes. It stops only when a full pass merges nothing, so data sharing
		// becomes transitive within components.
		while (!finished){
			boolean merged = false;
			for(int ciIndex = 0 ; !merged && ciIndex < connectedComponents.size()-1 ; ciIndex++){
				for(int cjIndex = ciIndex+1 ;
					!merged && cjIndex < connectedComponents.size() ;
					cjIndex++) merged = attemptMerger(ciIndex, cjIndex, connectedComponents, dataAccessMap);
			}
			finished = !merged;
		}
		double pairs = 0.0;
		// A component of size c holds c*(c-1) ordered pairs; 4 operations split into components of
		// 3 and 1 give (6 + 0)/(4*3) = 0.5.
		for(int ciIndex = 0 ; ciIndex < connectedComponents.size() ; ciIndex++){
			int cSize = connectedComponents.get(ciIndex).size();
			pairs += cSize*(cSize-1);
		}
		return new ResultEntity(pairs/(nrOpsInCapsule*(nrOpsInCapsule-1)));
	}
	
	/**
	 * Attempt to merge components determined by given indexes. If succeeded, the second
	 * component is removed from the list of connected components, and the components' lists
	 * are merged into the first one.
	 * @param index1
	 * @param index2
	 * @param components
	 * @param accessMap
	 * @return true if the two components were merged
	 */
	private boolean attemptMerger(int index1, int index2,
			ArrayList<Set<AbstractEntityInterface>> components,	Map<AbstractEntityInterface, GroupEntity> accessMap){
		Set<AbstractEntityInterface> first = components.get(index1);
		Set<AbstractEntityInterface> second = components.get(index2);
		// One shared data element between any operation of the first component and any operation
		// of the second is enough to merge them.
		for(AbstractEntityInterface op1 : first)
			for(AbstractEntityInterface op2 : second)
				if (accessMap.get(op1).intersect(accessMap.get(op2)).size() > 0){
					// Found intersection, merge the two sets.
					first.addAll(second); components.remove(index2);
					return true;
				}
		return false;
	}
	
	
	/**
	 * Gathers the internal data crtOp accesses plus, recursively, that of every internal operation
	 * it calls. visitedOps is shared by the whole descent, so call cycles end. A cached operation
	 * adds its stored set without recursing, which can leave duplicates for the caller's distinct
	 * call.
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
