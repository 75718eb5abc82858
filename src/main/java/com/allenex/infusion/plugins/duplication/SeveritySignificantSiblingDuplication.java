/*
 * Computes a numerical severity for Significant Sibling Duplication, registered for methods only.
 * It grades the "HDUPLINES" count per member of the "HDUPGROUP" group and the group size through
 * SeverityMap. It then averages the two grades.
 */
package com.allenex.infusion.plugins.duplication;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SeveritySignificantSiblingDuplication extends PropertyComputer {

	// Class version identifier for Serializable
	private static final long serialVersionUID = -6771262866314791995L;

	/** Severity Significant Duplication Constructor */
	public SeveritySignificantSiblingDuplication() {
		super("Severity Significant Sibling Duplication", "Severity Significant Sibling Duplication [severity]", "method", "numerical"); 
	}
	
	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity) {

		int dupGroupSize = anEntity.getGroup("HDUPGROUP").size();
		// The line count is first divided by the group size. For example, 24 lines across 2
		// members is graded as 12.0.
		int dupLinesGrade = SeverityMap.getInstance().getGrade("HDUPLINES", anEntity.getNumericalPropertyAsDouble("HDUPLINES")/dupGroupSize);
		int dupGroup = SeverityMap.getInstance().getGrade("HDUPGROUP", dupGroupSize);

		// The result is the truncated integer mean of the two grades.
		return new ResultEntity((dupLinesGrade + dupGroup)/2);
	}
}
