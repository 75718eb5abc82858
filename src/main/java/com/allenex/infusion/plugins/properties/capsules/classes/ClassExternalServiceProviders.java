package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * 
 * The list of classes associated to a class by using directly accessed attributes 
 * or directly invoked methods.
 *
 */
public class ClassExternalServiceProviders extends GroupBuilder {
	private static final long serialVersionUID = 237567918753687265L;

	public ClassExternalServiceProviders() {
		super(
			"external service providers for class",
			"",
			"class" );
	}  

	/*
	 * Returns list of external service providers for the given class.
	 * It is equal to the union of service providers for the methods owned
	 * by the class.
	 */
	@Override
	public ArrayList buildGroup ( AbstractEntityInterface aClass ) {
		
		GroupEntity callees =
			( (GroupEntity)aClass.getGroup("outgoing called operations") )
				.distinct()
				.belongsTo("class");
				
		GroupEntity accessed =
			aClass.uses("accessed model capsule data").
				distinct().belongsTo("class");	
    // Providers are the classes of called operations plus the classes owning accessed data, kept
    // only when they are model classes.
    callees.addAll(accessed);
    callees = callees.applyFilter("is model");
    
    // The class itself and all its base classes are excluded, so inherited use counts as no
    // coupling.
    GroupEntity relatedClasses =
      aClass.getGroup("all base classes").union((AbstractEntity)aClass);

		return callees.exclude(relatedClasses).getElements();
	}
}
