/*
 * Computes the numerical "Severity God Class" property of a class. It is 0.0 when the class's "God
 * Class" flag is false; otherwise it is the grade SeverityMap gives the class's ATFD value under
 * the "ATFD" key.
 */
package com.allenex.infusion.plugins.godclass;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SeverityGodClass extends PropertyComputer {
	
	private static final long serialVersionUID = -7409663724983606732L;

	public SeverityGodClass() {
		
		super("Severity God Class", "Severity of God Class [severity]", "class", "numerical");
	}
		
	@Override
	 public ResultEntity compute(AbstractEntityInterface anEntity) {
		
		//1. Check if the class is affected
		
		if (!anEntity.getBooleanProperty("God Class")) {
			// Unflagged classes score 0.0 whatever their ATFD, so the ATFD grade applies only to
			// God Classes.
			return new ResultEntity (0.0);
		} 
			
		// --- the severity of the god class is graded by ATFD ...
			
		return new ResultEntity(SeverityMap.getInstance().getGrade("ATFD",    
																anEntity.getNumericalPropertyAsDouble (
																"ATFD")
		));
		
	}
		
	

	
}
