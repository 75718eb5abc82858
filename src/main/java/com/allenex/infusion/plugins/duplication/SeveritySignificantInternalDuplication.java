/*
 * Computes a numerical severity for Significant Internal Duplication on methods and functions. It
 * grades the "IDUPLINES" count divided by the size of the "IDUPGROUP" group, and separately grades
 * the group size, using the shared SeverityMap. It then averages the two grades.
 */
package com.allenex.infusion.plugins.duplication;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SeveritySignificantInternalDuplication extends PropertyComputer {

	// Class version identifier for Serializable
	private static final long serialVersionUID = -6771262866314791995L;

	/** Severity Significant Duplication Constructor */
	public SeveritySignificantInternalDuplication() {
		super("Severity Significant Internal Duplication", "Significant Internal Duplication [severity]", new String[]{"method","function"}, "numerical"); 
	}
	
	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity) {
		int dupGroupSize = anEntity.getGroup("IDUPGROUP").size();
		// Grading lines per group member keeps a large group from inflating the line grade. For
		// example, 40 lines over 4 members grades 10.0.
		int dupLinesGrade = SeverityMap.getInstance().getGrade("IDUPLINES", anEntity.getNumericalPropertyAsDouble("IDUPLINES")/dupGroupSize);
		int dupGroup = SeverityMap.getInstance().getGrade("IDUPGROUP", dupGroupSize);
		// The two grades are averaged with integer division, so an odd sum rounds down, as in 5 +
		// 2 giving 3.
		return new ResultEntity((dupLinesGrade + dupGroup)/2);
	}
}
