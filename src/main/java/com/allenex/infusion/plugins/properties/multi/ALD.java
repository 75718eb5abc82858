package com.allenex.infusion.plugins.properties.multi;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * "Access to Local Data" cohesion metric
 * "Description: [..] Number of different attributes, which belong to the
 * same class, accessed by a routine".
 *      ALD: "count all direct accesses of attributes in a class X
 *      plus all attributes of indirect accessors that are also in class X"
 * compute(): Takes "internal data access" group, splits into direct and indirect groups,
 *            adds all directly accessed attributes of the same class,
 *            plus all indirectly accessed attributes of the same class.
 */
public class ALD extends PropertyComputer
{
	public ALD()
	{
		super("ALD","Access to Local Data [cohesion]",(new String[] {"method","function","class", "module"}),"numerical");
	}

	/**
	 * @param  anEntity 		- entity to compute property for.
	 * @return ResultEntity		- result of property compute.
	 */
	public ResultEntity compute(AbstractEntityInterface anEntity) 
	{
	    GroupEntity internalDataAccessed = anEntity.getGroup("internal data accessed");
	    // Accessors are kept apart because their count is replaced by the data they reach, limited
	    // here to model capsule data.
	    GroupEntity indirectDataAccessed = internalDataAccessed.applyFilter("is accessor");
	    // With no accessor among the accesses every item is direct, so the group size is the count
	    // and the split below is skipped.
	    if (indirectDataAccessed.size()==0) return new ResultEntity(internalDataAccessed.size());
	    // Direct accesses are whatever remains once the accessors are taken out; the accessors
	    // themselves are not counted, only the data they reach.
	    GroupEntity directDataAccessed = internalDataAccessed.exclude(indirectDataAccessed);
	    // eliminate duplicates of the same data item
	    GroupEntity allDistinctDataAccessed = directDataAccessed.union(indirectDataAccessed.getGroup("accessed model capsule data")).distinct();
		return new ResultEntity(allDistinctDataAccessed.size());
	}
}
