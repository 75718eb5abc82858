package com.allenex.infusion.plugins.unstabledependencies;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.util.ArrayList;

public class SeverityUnstableDependencies extends PropertyComputer
{

	private static final long serialVersionUID = 1164995746139622092L;

	public SeverityUnstableDependencies()
	{
		super("Severity Unstable Dependencies", "Severity of Unstable Dependencies [severity]", "subsystem", "numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface aSubsystem)
	{
		// Subsystems the Unstable Dependencies rule did not flag always get severity 0.0.
		if (!aSubsystem.getBooleanProperty("Unstable Dependencies"))
			return new ResultEntity(0.0);
		
		ArrayList<AbstractEntityInterface> listOfSubsystemsCausingSDPBreak 
		= UnstableDependenciesUtil.subsystemsBreakingSDP(aSubsystem);
		
		int numberGrade = SeverityMap.getInstance().getGrade("SDP_NUMBER", listOfSubsystemsCausingSDPBreak.size());
		
		// also find out the highest "delta"
		double if_value = aSubsystem.getNumericalPropertyAsDouble("IF");
		
		// Find out the greatest package gap that breaks the SDP
		double maxGap = 0.0;
		for(AbstractEntityInterface ss : listOfSubsystemsCausingSDPBreak)
		{
			// Every listed provider's IF exceeds this one by more than 0.5, so for a flagged
			// subsystem maxGap ends above 0.5.
			double diff = ss.getNumericalPropertyAsDouble("IF") - if_value;
			if (diff > maxGap) maxGap = diff;
		}
		
		// calculate the final grade from there
		int packageGapGrade = SeverityMap.getInstance().getGrade("SDP_GAP", maxGap);
		
		// A subsystem also in Cyclic Dependencies contributes 10, otherwise 1.
		int cyclicDependenciesGrade = aSubsystem.getBooleanProperty("Cyclic Dependencies")?10:1;
		
		// the combination of numberGrade, packageGapGrade and cyclicDependenciesGrade will result in the final grade
		
		// numberGrade weighs 2, packageGapGrade weighs 3, cyclicDependenciesGrade weighs 1
		int finalGrade = (int) ((2*numberGrade  + 3*packageGapGrade + cyclicDependenciesGrade) / 6);
		
		return new ResultEntity(finalGrade);
	}
	
	

}
