/*
 * Averages operation complexity per class by dividing its WOC property by its NOM property.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * @stereotype property
 */
public class AMW extends PropertyComputer {
	
	public AMW() {
		super( "AMW", "Average Method Weight [size, complexity]",
					 "class",
					 "numerical");
	}
	
	public ResultEntity compute( AbstractEntityInterface aClass ) {
    double nrOfMethods = aClass.getNumericalPropertyAsDouble("NOM");
    
		// A class with no methods gets 0 instead of a division by zero; WOC 12 with NOM 4 gives 3.
		if (nrOfMethods == 0.0)
      return new ResultEntity(0.0 );
		    
		double weightedMethodCount = aClass.getNumericalPropertyAsDouble("WOC");
    return new ResultEntity(weightedMethodCount/nrOfMethods);
	}
}
