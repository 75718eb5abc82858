/*
 * Computes the numerical severity of Distorted Hierarchy for a class. The result is zero when the
 * class isn't flagged; otherwise it is the grade SeverityMap gives under "AVG_PNAS" for the
 * average PNAS of all its derived classes.
 */
package com.allenex.infusion.plugins.distortedhierarchy;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SeverityDistortedHierarchy extends PropertyComputer {

	private static final long serialVersionUID = 6216797504450981004L;

	public SeverityDistortedHierarchy() {
		super("Severity Distorted Hierarchy",
					"Severity of Distorted Hierarchy [severity]", "class", "numerical");
	}

	public ResultEntity compute(AbstractEntityInterface anEntity) {

		// Unflagged classes return 0.0 before their derived-class group is ever read.
		if (!anEntity.getBooleanProperty("Distorted Hierarchy")) return new ResultEntity(0.0);
		
		double pnas = 
			anEntity.getGroup("all derived classes").
				getNumericalPropertyAsDouble("avg_PNAS");



		return new ResultEntity(SeverityMap.getInstance().getGrade("AVG_PNAS",pnas));
	}
}
