/*
 * Computes the numerical "Severity Feature Envy" property. Operations without the boolean "Feature
 * Envy" property get 0.0. Flagged ones get the SeverityMap grade under "ATFD_OP" for their ATFD
 * value, so CPFD and LDA decide whether an operation is flagged but do not affect its grade.
 */
package com.allenex.infusion.plugins.featureenvy;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SeverityFeatureEnvy extends PropertyComputer {

	private static final long serialVersionUID = -4821198733832358035L;

	public SeverityFeatureEnvy() {
		super("Severity Feature Envy", "Severity of Feature Envy [severity]",
				new String[] { "method","function" }, "numerical");
	}

	public ResultEntity compute(AbstractEntityInterface anEntity) {

		if (!anEntity.getBooleanProperty("Feature Envy"))
			return new ResultEntity(0.0);
		else {
			int atfdGrade = SeverityMap.getInstance().getGrade("ATFD_OP",
					anEntity.getNumericalPropertyAsDouble("ATFD"));
			return new ResultEntity(atfdGrade);
		}
	}

}
