package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * Base Class Usage Ratio: the fraction of the hierarchy specific members of
 * the base classes that the class calls, accesses or overrides.
 * Classes without base classes, or whose base classes have too few hierarchy
 * specific members, get 1.
 * 
 * @stereotype property
 */
public class BUR extends PropertyComputer{

	public BUR(){
		super ( "BUR",
				"Base Class Usage Ratio [inheritance]",
				"class",
				"numerical" );
	}
	
	public ResultEntity compute(AbstractEntityInterface aClass){
		double result = 1.0;
		GroupEntity baseClasses = aClass.getGroup("base model classes");
		// Without base classes the ratio is 1.
		if (baseClasses.size() == 0) return new ResultEntity(result);
    GroupEntity hierarchySpecificMembers =
			baseClasses.getGroup("internal operations").applyFilter(
				"is hierarchy specific").union(
						baseClasses.getGroup("internal data").applyFilter(
							"is hierarchy specific"));
		// Too few hierarchy-specific members in the bases (fewer than Threshold.MANY) also gives
		// 1.
		if (hierarchySpecificMembers.size() < Threshold.MANY) return new ResultEntity(result);
    // Called, accessed or overridden members, kept only when hierarchy specific and counted once
    // each.
    GroupEntity membersUsedFromBaseClasses = (aClass.getGroup("hierarchy methods called")
    	.union(aClass.getGroup("hierarchy data accessed")))
    	.union(aClass.getGroup("base overridden methods"))
    	.intersect(hierarchySpecificMembers).distinct();
    // Used over available: 3 of 6 members gives 0.5.
    result = (double)membersUsedFromBaseClasses.size() /
    	(double)hierarchySpecificMembers.size();
    return new ResultEntity(result);
	}
}
