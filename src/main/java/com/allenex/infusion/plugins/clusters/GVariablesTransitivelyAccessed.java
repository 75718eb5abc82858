/*
 * For a function, finds the variables of its own module that it accesses directly or that any
 * function it transitively calls accesses. buildGroup resets the visited set and the module's
 * variable group, then collectAttrUsageFrom walks the outgoing-call graph depth first. Because
 * this state lives in fields, one instance cannot serve overlapping calls.
 */
package com.allenex.infusion.plugins.clusters;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.HashSet;

class GVariablesTransitivelyAccessed extends GroupBuilder {
	GroupEntity gVariables;
	GroupEntity gFunctions;

	HashSet<AbstractEntityInterface> visitedMethods;
	
	public GVariablesTransitivelyAccessed() {
		super("transitive attribute usage","","function");
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
	public ArrayList buildGroup(AbstractEntityInterface aFunction) {
		HashSet<AbstractEntityInterface> resultList = new HashSet<AbstractEntityInterface>();
		
		// The starting function is marked visited so that a call chain leading back to it is not
		// walked again.
		visitedMethods = new HashSet<AbstractEntityInterface>();
		visitedMethods.add(aFunction);
		
		gVariables = aFunction.belongsTo("module").contains("variable group");
		gFunctions = aFunction.belongsTo("module").contains("function group");
		
		resultList.addAll(aFunction
				.getGroup("accessed model variables").intersect(gVariables).getElements());
				
		for (AbstractEntityInterface calledMeth : aFunction.getGroup("outgoing called model operations").getElements()) {
			resultList.addAll(collectAttrUsageFrom(calledMeth));	
		}
			
		return new ArrayList<AbstractEntityInterface>(resultList);
	}

	@SuppressWarnings("rawtypes")
    private HashSet<AbstractEntityInterface> collectAttrUsageFrom(AbstractEntityInterface calledMeth) {
		HashSet<AbstractEntityInterface> resultList = new HashSet<AbstractEntityInterface>();
		
		// A function already visited returns an empty set, which ends cycles and repeated paths;
		// for example, when f calls g and g calls f, the walk stops at f.
		if (!visitedMethods.add(calledMeth))
			return resultList;
		
		// Only variables in the starting function's module count, even when the callee lies in
		// another module.
		resultList.addAll(calledMeth.getGroup("accessed model variables").intersect(gVariables).getElements());
		
		for (AbstractEntityInterface call : calledMeth.getGroup("outgoing called model operations").getElements()) {
			resultList.addAll(collectAttrUsageFrom(call));
		}
		
		return resultList;
	}

}
