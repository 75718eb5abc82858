/*
 * Bases the coupling count on ClassExternalServiceProviders: the model classes whose operations
 * the class calls or whose data it accesses, excluding the class itself and its base classes.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * @stereotype property 
 */
public class CBO extends PropertyComputer{
	private static final long serialVersionUID = 7427682252509226332L;

	public CBO() { 
		super ( "CBO",
						"Coupling Between Objects [coupling]",
						"class",
						"numerical" );
		this.basedOnDistinctGroup(new ClassExternalServiceProviders());
	}
}
