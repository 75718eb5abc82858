/*
 * Computes a numeric severity for Refused Parent Bequest. Classes without the flag get 0.0; for
 * flagged classes, BUR and BOvR are inverted, graded through the shared SeverityMap, and averaged.
 */
package com.allenex.infusion.plugins.refusedparentbequest;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SeverityRefusedParentBequest extends PropertyComputer {

	private static final long serialVersionUID = -4965956913378946129L;

	public SeverityRefusedParentBequest() {
		super("Severity Refused Parent Bequest", "Severity of Refused Parent Bequest [severity]", "class", "numerical");
	}

	public ResultEntity compute(AbstractEntityInterface aClass) {
		if (!aClass.getBooleanProperty("Refused Parent Bequest")) {
			return new ResultEntity(0.0);
		}
		double bur = aClass.getNumericalPropertyAsDouble("BUR");
		double bovr = aClass.getNumericalPropertyAsDouble("BOvR");

		// Inverting the ratios makes lower usage and overriding produce larger inputs, e.g. BUR
		// 0.1 is graded from 0.9.
		int burGrade = SeverityMap.getInstance().getGrade("BUR", 1 - bur);
		int bovrGrade = SeverityMap.getInstance().getGrade("BOvR", 1 - bovr);
		// Integer division truncates the average, so grades 3 and 4 give 3.
		int finalGrade = (burGrade + bovrGrade)/2;
		
		return new ResultEntity(finalGrade);
	}

}
