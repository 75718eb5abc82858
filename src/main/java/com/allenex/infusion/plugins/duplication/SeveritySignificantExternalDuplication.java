/*
 * Computes a numerical severity for Significant External Duplication on methods and functions. It
 * grades the duplicated lines per member of the "EDUPGROUP" group and the group size separately
 * through the shared SeverityMap. It then averages the two grades.
 */
package com.allenex.infusion.plugins.duplication;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SeveritySignificantExternalDuplication  extends PropertyComputer {

	// Class version identifier for Serializable
	private static final long serialVersionUID = -6771262866314791995L;

	/** Severity Significant Duplication Constructor */
	public SeveritySignificantExternalDuplication() {
		super("Severity Significant External Duplication", "Significant External Duplication [severity]", new String[]{"method","function"}, "numerical"); 
	}
	
	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity) {
		int dupGroupSize = anEntity.getGroup("EDUPGROUP").size();
		// The line total is divided by the group size before grading. For example, 30 "EDUPLINES"
		// with a group of 3 grades the value 10.0.
		int dupLinesGrade = SeverityMap.getInstance().getGrade("EDUPLINES", anEntity.getNumericalPropertyAsDouble("EDUPLINES")/dupGroupSize);
		int dupGroup = SeverityMap.getInstance().getGrade("EDUPGROUP", dupGroupSize);
		// Integer division truncates the average, so grades 3 and 4 yield 3.
		return new ResultEntity((dupLinesGrade + dupGroup)/2);
	}
}
