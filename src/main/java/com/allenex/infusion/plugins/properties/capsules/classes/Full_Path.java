package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class Full_Path 
	extends PropertyComputer {
	  
	private static final long serialVersionUID = -944389658297375453L;
	private static final String SEPARATOR = "$";
	
	public Full_Path() {
	  super(
			"full path",
			"Full Path",
			"class",
			"string"
	  );
  }

	/*
	 * Computes full path for given entity.
	 * entity full path = package name + reversed entity containers names,
	 * separated by SEPARATOR.
	 */
	  public ResultEntity compute( AbstractEntityInterface anEntity ) {
	  	// 'container' is entity that includes current one.
	  	// The search stops at the enclosing file.
	  	String result = "";
	  	String packageName = anEntity.belongsTo("package").getName();
    	AbstractEntityInterface container = anEntity.container();
    	// Climbs containers up to the enclosing file, putting each outer container's name first.
    	while (! container.getEntityType().getName().equals("file")) {
    		result = SEPARATOR + container.getName() + result;
    		container = container.container(); // go upwards
    	}
    					
    	// Nested class Inner inside Outer in package p gives p$Outer$Inner.
    	result = packageName + result + SEPARATOR + anEntity.getName();
    	
    	return new ResultEntity(result);
	  }
}
