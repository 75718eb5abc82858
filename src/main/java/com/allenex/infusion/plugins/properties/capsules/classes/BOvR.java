/*
 * Measures how many regular methods of its base classes a class overrides, relative to the class's
 * own non-private regular methods.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * @stereotype property
 */
public class BOvR extends PropertyComputer{
    
		public BOvR(){
			super ( "BOvR",
				"Base class overridding ratio [inheritance]",
				"class",
				"numerical" );
		}
		
		public ResultEntity compute(AbstractEntityInterface aClass){
						   
			GroupEntity baseclassMethods = aClass.getGroup("base model classes").getGroup("regular methods");
			
			// find base methods that are overridden by the class
			double nrOfOverridenMethods = (double)
																					aClass
																					.uses("base overridden methods")
																					.intersect(baseclassMethods)
																					.size();
			
			// The denominator counts the class's own regular methods that are not private, not the
			// base class methods; 2 overridden base methods over 8 non-private methods give 0.25.
			double nrOfOverridableMeth = (double)
																					 aClass
																					 .getGroup("regular methods")
																					 .applyFilter("not is private")
																					 .size();
			
			// A class with no non-private regular methods gets 1.0 rather than a division by zero.
			double result = ( nrOfOverridableMeth > 0.0 ) ?
											nrOfOverridenMethods/nrOfOverridableMeth : 1.0;
			
			 return new ResultEntity( result );
		}
}
