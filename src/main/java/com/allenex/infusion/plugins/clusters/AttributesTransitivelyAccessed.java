/*
 * Collects, for one method, the object attributes of its own class that it accesses directly or
 * through any chain of internal calls. buildGroup resets the shared fields, namely the attribute
 * group and the visited set, before collectAttrUsageFrom recurses into called methods, so each
 * build starts fresh. Because that state lives in fields, one instance cannot serve two builds at
 * the same time.
 */
package com.allenex.infusion.plugins.clusters;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.HashSet;

class AttributesTransitivelyAccessed extends GroupBuilder {

	GroupEntity attributes;
	GroupEntity methods;
	
	HashSet<AbstractEntityInterface> visitedMethods;
	
	public AttributesTransitivelyAccessed() {
		super("transitive attribute usage","","method");
	}
	
	@Override
	public ArrayList buildGroup(AbstractEntityInterface aMethod) {

		// imediately accessed attributes
		HashSet<AbstractEntityInterface> resultList = new HashSet<AbstractEntityInterface>();
		
		visitedMethods = new HashSet<AbstractEntityInterface>();
		visitedMethods.add(aMethod);
		
		attributes = aMethod.belongsTo("class").contains("object attributes");
		methods = aMethod.belongsTo("class").contains("object methods");
		
		// Data outside the class's object attributes group is dropped, so only the class's own
		// object attributes are collected.
		resultList.addAll(aMethod.getGroup("internal data accessed").intersect(attributes).getElements());
		//recursively collect attributes from called methods
		for (AbstractEntityInterface calledMeth : aMethod.getGroup("internal operations called").getElements()) {
			resultList.addAll(collectAttrUsageFrom(calledMeth));
		}	
		
		// The HashSet removes duplicates when two call paths reach the same attribute, which
		// leaves the order of the returned list unspecified.
		return new ArrayList<AbstractEntityInterface>(resultList);
	}
	
	private HashSet<AbstractEntityInterface> collectAttrUsageFrom(AbstractEntityInterface calledMeth) {
		
		HashSet<AbstractEntityInterface> resultList = new HashSet<AbstractEntityInterface>();
		
		//break a cycle if already visited to avoid SOF
		if (!visitedMethods.add(calledMeth)) return resultList;

		
		//imediately accessed attributes
		resultList.addAll(calledMeth.getGroup("internal data accessed").intersect(attributes).getElements());

		//transitively accessed attributes
		for(AbstractEntityInterface call : calledMeth.getGroup("internal operations called").getElements()){
			// Results from deeper calls are merged into this level's set before it is returned to
			// the caller.
			resultList.addAll(collectAttrUsageFrom(call));			
		}		
		
		return resultList;
	}

}
