package com.allenex.infusion.plugins.datamodule;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SeverityDataModule extends PropertyComputer {

	private static final long serialVersionUID = -123561917301081430L;

	public SeverityDataModule() {
		super("Severity Data Module", "Severity of Data Module [severity]", "module", "numerical");
	}
	
	public ResultEntity compute(AbstractEntityInterface aModule) {
		// Modules not flagged as Data Module get severity 0 without computing any grades.
		if(!aModule.getBooleanProperty("Data Module"))
			return new ResultEntity(0.0);
			
		int exposedDataGrade = SeverityMap.getInstance().getGrade("EXPOSED_DATA", aModule.getNumericalPropertyAsDouble("NOGV"));
		//the number of other modules whose operations access the public data
		int users = aModule.getGroup("regular variables").applyFilter("is public")
			.getGroup("incoming accessing model operations")
			.getPropertyAsGroup("container", true)
			.exclude(aModule).size();
		int exploitedDataGrade = SeverityMap.getInstance().getGrade("EXPLOITED_DATA", users);
		
		// Define the combined severity based on the two grades
		// Exploited data weighs twice as much as exposed data
		int finalGrade = (int)((exposedDataGrade + 2 * exploitedDataGrade) / 3);

		return new ResultEntity(finalGrade);
	}


}
