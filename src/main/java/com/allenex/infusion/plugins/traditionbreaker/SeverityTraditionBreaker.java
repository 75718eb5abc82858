/*
 * Grades the severity of Tradition Breaker for a class. The grade is 0.0 unless the class has the
 * Tradition Breaker flag. Otherwise it is the SeverityMap grade for NOP_METHODS at the number of
 * empty, non-abstract regular methods that override a base method.
 */
package com.allenex.infusion.plugins.traditionbreaker;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.util.ArrayList;

/**
 * Severity computation for Tradition Breaker
 *
 */
public class SeverityTraditionBreaker extends PropertyComputer {

	private static final long serialVersionUID = -1990515413101545906L;

	/**
	 * Create instance of the severity computer.
	 */
	public SeverityTraditionBreaker() {
		super("Severity Tradition Breaker", "Severity of Tradition Breaker [severity]", "class", "numerical");
	}

	/**
	 * Compute nop methods based severity.
	 *
	 * @param aClass
	 *            the class
	 * @return the result entity
	 */
	@Override
	public ResultEntity compute(final AbstractEntityInterface aClass) {
		if (!aClass.getBooleanProperty("Tradition Breaker")) {
			// Unflagged classes return here before the group query.
			return new ResultEntity(0.0);
		}

		final ArrayList<AbstractEntityInterface> troubleMakers = aClass.getGroup("regular methods").applyFilter(
						"is empty").applyFilter("is base overriding").applyFilter("not is abstract").getElements();

		// Example: three such methods are graded as getGrade("NOP_METHODS", 3). A class flagged
		// only through nonpublic C++ inheritance may have none and is still graded at count 0.
		final int finalGrade = SeverityMap.getInstance().getGrade("NOP_METHODS", troubleMakers.size());
		return new ResultEntity(finalGrade);
	}
}
