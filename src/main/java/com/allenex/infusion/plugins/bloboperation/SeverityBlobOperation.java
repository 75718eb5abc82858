/*
 * Computes the Blob Operation severity of methods and functions as a weighted mean of graded
 * metrics. Entities without the Blob Operation flag get 0.0. Methods are graded with the
 * object-oriented tables, but a method gets 0.0 when the metamodel judges the model procedural at
 * the configured alpha. Every other entity is graded with the procedural tables.
 */
package com.allenex.infusion.plugins.bloboperation;

import com.allenex.infusion.Activator;
import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;
import com.allenex.metameta.metamodel.MetaModel;

public class SeverityBlobOperation extends PropertyComputer {
	private static final long serialVersionUID = -4965956913378946129L;
	
	public SeverityBlobOperation() {
		super("Severity Blob Operation", "Severity of Blob operationt [severity]", new String[] {"method","function"}, "numerical");
	}
	
	private int checkObjectOrientedCode(AbstractEntityInterface anEntity){
		int gradeLOC = SeverityMap.getInstance().getGrade("LOC_OO", anEntity.getNumericalPropertyAsDouble("LOC"));
		int gradeCYCLO = SeverityMap.getInstance().getGrade("CYCLO_OO", anEntity.getNumericalPropertyAsDouble("CYCLO"));
		int gradeMAXNESTING = SeverityMap.getInstance().getGrade("MAXNESTING", anEntity.getNumericalPropertyAsDouble("MAXNESTING"));
		int gradeNOAV = SeverityMap.getInstance().getGrade("NOAV_OO",anEntity.getNumericalPropertyAsDouble("NOAV"));
		// The weights 1, 2, 2 and 1 are divided by six with integer division, which truncates:
		// grades 3, 4, 2 and 5 give (3+8+4+5)/6 = 20/6 = 3.
		return (gradeLOC + 2*gradeCYCLO + 2*gradeMAXNESTING + gradeNOAV)/6;
	}
	
	private double checkProcedural(AbstractEntityInterface anEntity) {
		int gradeLOC = SeverityMap.getInstance().getGrade("LOC_PROC", anEntity.getNumericalPropertyAsDouble("LOC"));
		int gradeCYCLO = SeverityMap.getInstance().getGrade("CYCLO_PROC", anEntity.getNumericalPropertyAsDouble("CYCLO"));
		int gradeMAXNESTING = SeverityMap.getInstance().getGrade("MAXNESTING", anEntity.getNumericalPropertyAsDouble("MAXNESTING"));
		int gradeNOAV = SeverityMap.getInstance().getGrade("NOAV_PROC",anEntity.getNumericalPropertyAsDouble("NOAV"));
		// Uses the same integer arithmetic as the object-oriented variant, and the truncated int
		// is only widened to double on return, so no fraction survives.
		return (gradeLOC + 2*gradeCYCLO + 2*gradeMAXNESTING + gradeNOAV)/6;
	}

	public ResultEntity compute(AbstractEntityInterface anEntity) {
		if (!anEntity.getBooleanProperty("Blob Operation")) {
			return new ResultEntity(0.0);
		} else {
			if(anEntity.hasEntityType("method")){
				// alpha is read from the plugin preference qualityModelAlpha and decides whether
				// the whole model counts as procedural.
				double alpha = Activator.getDefault().getPreferenceStore().getDouble("qualityModelAlpha");
				if (MetaModel.instance().isProcedural(alpha)) return new ResultEntity(0.0);
				return new ResultEntity(checkObjectOrientedCode(anEntity));
			} else {
				// Any flagged entity that is not a method, which among the registered types means
				// a function, is graded with the procedural tables.
				return new ResultEntity(checkProcedural(anEntity));
			}
		}
	}
}
