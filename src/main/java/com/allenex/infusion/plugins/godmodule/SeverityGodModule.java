/*
 * Computes the numerical "Severity God Module" property. It is 0.0 for modules whose "God Module"
 * flag is false. Otherwise it is the SeverityMap grade of the module's ATFD value, looked up under
 * the "ATFD_OP" key rather than the "ATFD" key the class severity uses.
 */
package com.allenex.infusion.plugins.godmodule;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SeverityGodModule extends PropertyComputer {

	private static final long serialVersionUID = -7409663724983606732L;

	public SeverityGodModule() {
		
		super("Severity God Module", "Severity of God Module [severity]", "module", "numerical");
	}
		
	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity) {
		
		//1. Check if the module is affected
		
		if (!anEntity.getBooleanProperty("God Module")) {
			// Unflagged modules score 0.0 whatever their ATFD.
			return new ResultEntity(0.0);
		} 
			
		// --- the severity of the god module is graded by ATFD ...
			
		return new ResultEntity(SeverityMap.getInstance().getGrade("ATFD_OP",    
																anEntity.getNumericalPropertyAsDouble (
																"ATFD")
		));
		
	}
}
