/*
 * Scores a class flagged as Data Class by grading the size of its exposed data and the number of
 * distinct containers using that data, then weighting the usage grade twice; unflagged classes
 * score 0.0.
 */
package com.allenex.infusion.plugins.dataclass;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/*
* Using ExposedData and ExploitedData:
* 1/3 ExposedData + 2/3 ExploitedData 
*/
public class SeverityDataClass extends PropertyComputer {
	private static final long serialVersionUID = -1990515413101545906L;

	public SeverityDataClass() {
		super("Severity Data Class", "Severity of Data Class [severity]", "class", "numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity) {
		if (!anEntity.getBooleanProperty("Data Class"))
			return new ResultEntity(0.0);

		int exposedDataGrade = SeverityMap.getInstance().getGrade("EXPOSED_DATA", anEntity.getGroup("exposed data").size());

		int users = anEntity.getGroup("exposed data").getGroup("incoming usage").distinct().getPropertyAsGroup("container", true).size();
		int exploitedDataGrade = SeverityMap.getInstance().getGrade("EXPLOITED_DATA", users);

		// Integer division truncates: exposed grade 2 and exploited grade 3 give (2+6)/3 = 2.
		int finalGrade = (exposedDataGrade + 2 * exploitedDataGrade) / 3;

		return new ResultEntity(finalGrade);
	}
}
