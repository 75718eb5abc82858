/*
 * Precomputes which model entities show which design flaws and records them in the shared model
 * repository, after clearing earlier results. It first maps the system type and each recursive sub
 * entity type to the flaw names defined for it. When the repository has test code, it fills a
 * second map with test flaws. It then evaluates each flaw as a boolean property on every matching
 * entity and records the hits, reporting progress in whole ticks. designFlawsComputedState is
 * false throughout and is set true only after both passes finish.
 */
package com.allenex.infusion.plugins.util;

import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.EntityType;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.managers.EntityTypeManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

public class DesignFlawInAdvanceComputer {
	
	public void computeDesignProblemsInAdvance(com.allenex.memoria.core.System system, IProgressMonitor monitor)
	{

		DefaultModelRepository.getModelRepository().designFlawsComputedState = false;
		
		DefaultModelRepository.getModelRepository().clearDesignFlaws();
		
		final GroupEntity fileGroup = (GroupEntity) system.getGroup("file group");
		
		// The tick budget is twice the file count, shared evenly over all entries of both maps
		// below.
		int noTicks = (fileGroup.size())*2;// number of file analyzed
		
		Map<EntityType, Collection<String>>  entityToProblemMap = new HashMap<EntityType, Collection<String>>();
		
		Map<EntityType, Collection<String>>  entityToTestProblemMap = new HashMap<EntityType, Collection<String>>();
		
		Collection<String> designFlawNamesForSystem = FastQualityModelUtil.getDesignFlawNamesForEntity("system");
		
		if(designFlawNamesForSystem != null && designFlawNamesForSystem.size()>0)
		{
			entityToProblemMap.put(system.getEntityType(), designFlawNamesForSystem);
		}
		
		ArrayList<EntityType> subEntityTypes = EntityTypeManager.getRecursiveAllSubEntityTypesFor(system.getEntityType());
				
		for(EntityType aSubEntityType : subEntityTypes)
		{
			Collection<String> designFlawNamesForEntity = FastQualityModelUtil.getDesignFlawNamesForEntity(aSubEntityType.getName());
			if(designFlawNamesForEntity != null && designFlawNamesForEntity.size()>0)
		    {
					entityToProblemMap.put(aSubEntityType, designFlawNamesForEntity);
			}
			
			if(DefaultModelRepository.getModelRepository().hasTestCode())
			{
				Collection<String> testDesignFlawNamesForEntity = FastQualityModelUtil.getDesignFlawNamesForEntity(aSubEntityType.getName(),true);

				if(testDesignFlawNamesForEntity != null && testDesignFlawNamesForEntity.size()>0)
				{
					entityToTestProblemMap.put(aSubEntityType, testDesignFlawNamesForEntity);
				}
			
			}
		}
		
		
        // This is each map entry's share of the budget. For example, 100 files give 200 ticks, and
        // with 6 regular and 2 test entries each entry gets 25. The cast makes the sum a double,
        // so the division is not truncated.
        double differential = noTicks / ((double)entityToProblemMap.size()+entityToTestProblemMap.size());
 
		for(EntityType anEntity : entityToProblemMap.keySet())
		{
			monitor.setTaskName("Checking for "+anEntity.getName()+" design problems...");
			String entityName = anEntity.getName();
		
			GroupEntity groupOfEntities = null;
		
			Collection<String> problems = entityToProblemMap.get(anEntity);
			
			// The system entity is checked directly instead of through a group, and continue skips
			// the group lookup below.
			if(entityName.equals("system"))
			{
		
				double worked = 0.0;
				
				double differential2 = differential / problems.size();
				
				for(String aProblem: problems)
				{
					boolean isFaulty = system.getBooleanProperty(aProblem);
					if(isFaulty)
					{
						DefaultModelRepository.getModelRepository().addDesignFlawEntity(aProblem, system);
					}
					
					worked += differential2;
					
					// Only whole ticks can be reported, so the fraction is carried. With
					// differential2 at 0.4, the third step reaches 1.2, reports 1 and keeps 0.2. A
					// fraction left after the last step is not reported.
					if(worked > 1) {
						monitor.worked((int)worked);
						worked -= (int)worked;
					}

				}

				continue;
			}
			
			groupOfEntities = (GroupEntity)system.getGroup(entityName+" group");
			
			GroupEntity testGroup = (GroupEntity)system.getTestGroup(entityName+" group");
	
			ArrayList elements = groupOfEntities.getElements();
			
			
		
			double worked = 0.0;
 
			// The divisor counts regular and test elements together, though only regular elements
			// are walked here. The test pass below uses the same divisor for the test elements, so
			// the two passes for one type split a share by element count.
			double differential2 = differential / (elements.size()+testGroup.size());
			
			addFlawsToCache(monitor, problems,
					elements, worked,
					differential2 , false);
		}
	
		
		for(EntityType anEntity : entityToTestProblemMap.keySet())
		{
			monitor.setTaskName("Checking for test "+anEntity.getName()+" design problems...");
			String entityName = anEntity.getName();
		
			GroupEntity groupOfEntities = null;
		
			Collection<String> problems = entityToTestProblemMap.get(anEntity);
			
		
			groupOfEntities = (GroupEntity)system.getGroup(entityName+" group");
			
			GroupEntity testGroup = (GroupEntity)system.getTestGroup(entityName+" group");
	
			double worked = 0.0;
 
			double differential2 = differential / (groupOfEntities.size()+testGroup.size());
			
			// Only test elements are checked against the test flaw names. worked is passed by
			// value, so each call starts its carry from zero.
			addFlawsToCache(monitor, problems,
					testGroup.getElements(), worked,
					differential2 , true);
		}
		
		DefaultModelRepository.getModelRepository().designFlawsComputedState = true;
		
		System.gc();

	}
	
	private void addFlawsToCache(IProgressMonitor monitor,
			Collection<String> problems, ArrayList elements, double worked,
			double differential2, boolean includeTest) {
		for(Iterator it2 = elements.iterator(); it2.hasNext();)
		{
			AbstractEntityInterface anElement = (AbstractEntityInterface) it2.next();
			for(String aString : problems)
			{
				boolean booleanProperty = anElement.getBooleanProperty( aString);
				if(booleanProperty)
				{
					DefaultModelRepository.getModelRepository().addDesignFlawEntity(aString, (AbstractEntity)anElement);
				}
			}
			
			worked += differential2;
			
			if(worked > 1) {
				monitor.worked((int)worked);
				worked -= (int)worked;
			}
			
	
		}
	}
	
}
