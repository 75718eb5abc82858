package com.allenex.infusion.plugins.properties.multi;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * "Access To Foreign Data" property.
 * "Calculates for each class the number of attributes of unrelated classes to
 * which the methods of the class have direct or indirect access".
 * ATFD: count all direct accesses to attributes belonging to other classes
 *       plus all the forwarded attributes belonging to an element not related to the class being measured
 * compute(): Takes "external data access" group, splits into direct and indirect groups,
 *            adds all attributes directly accessed that are not in the same class,
 *            adds all attributes of indirect accessed elements that are not related to the element being measured
 *
 */
public class ATFD extends PropertyComputer
{
	private static final long serialVersionUID = -7393772179269905229L;

	public ATFD()
	{
		super("ATFD","Access To Foreign Data [encapsulation, coupling]",(new String[] {"method","function","class","module"}),"numerical");
	}

	/**
	 * @param  anEntity 		- entity to compute property for.
	 * @return ResultEntity		- result of property compute.
	 */
	public ResultEntity compute(AbstractEntityInterface anEntity){
	    GroupEntity externalDataAccessed = anEntity.getGroup("external data accessed");
	    GroupEntity indirectDataAccessed = externalDataAccessed.applyFilter("is accessor");
	    // No accessor among the external accesses means every element is a directly accessed
	    // foreign attribute, so its size is the result.
	    if (indirectDataAccessed.size()==0) return new ResultEntity(externalDataAccessed.size());
	    // Accessors are removed from the direct set; each one contributes the data it reaches, not
	    // itself.
	    GroupEntity directDataAccessed = externalDataAccessed.exclude(indirectDataAccessed);
	    // eliminate duplicates of the same data item
	    GroupEntity allDistinctDataAccessed = directDataAccessed.union(indirectDataAccessed.getGroup("accessed model capsule data")).distinct();
		return new ResultEntity(allDistinctDataAccessed.size());
	}
}
