/*
 * Counts the operations of a class (its regular methods) or of another capsule (its function
 * group) that pass the "Blob Operation" filter; unlike the cohesion properties, non-public
 * operations are counted too.
 */
package com.allenex.infusion.plugins.properties.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class NOBLOBOP
extends PropertyComputer {

	public NOBLOBOP() {
	  super(
	    "NOBLOBOP",
	    "Number of methods detected as Blob Method",
			new String[]{"class", "module"},
	    "numerical"
	  );
	}

		@Override
	public ResultEntity compute( AbstractEntityInterface aCapsule ) {
				String relevantOperationsOfCapsule = aCapsule.hasEntityType("class") ? "regular methods" : "function group" ;

		return new ResultEntity(
		  aCapsule.getGroup(relevantOperationsOfCapsule)
		    .applyFilter("Blob Operation")
		    .size()
		);
	}
}
