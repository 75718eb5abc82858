package com.allenex.infusion.plugins.dataclumps;

import com.googlecode.erca.clf.Concept;
import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.util.ArrayList;
import java.util.HashSet;

public class SeverityDataClumps extends PropertyComputer
{
	private static final long serialVersionUID = -6525745790558743635L;

	public SeverityDataClumps()
	{
		super("Severity Data Clumps", "Severity of Data Clumps [severity]", new String[] { "function", "method" }, "numerical");
	}

	public ResultEntity compute(AbstractEntityInterface anOperation)
	{
		// Operations that are not flagged get severity 0.0 without touching the clusterer.
		if (!anOperation.getBooleanProperty("Data Clumps"))
			return new ResultEntity(0.0);

		// severity is related to the average data clump fragment size, and to the
		// size of the cluster
		int totalClumpSize = 0;
		int noClumps = 0;
		// A set, so an operation sharing several clumps with this one counts once; the set also
		// includes the operation itself.
		HashSet<AbstractEntityInterface> relatedMethods = new HashSet<AbstractEntityInterface>();

		// Failures are printed and keep the counts gathered so far, which still feed the grades.
		try {
			DataClumpsMethodClusterer theClusterer = (DataClumpsMethodClusterer) anOperation.belongsTo("system").getProperty("DataClumpsClusteringResultsSystemwide").getValue();
			for (Concept concept : theClusterer.relevantConcepts()) {
				ArrayList<AbstractEntityInterface> entities = theClusterer.getEntities(concept, true);
				if (entities.contains(anOperation)) {
					noClumps++;
					totalClumpSize += theClusterer.getAttributes(concept, true).size();
					relatedMethods.addAll(entities);
				}
			}
		} catch (Exception e) {
			System.out.println("Exception at DataClumps on " + anOperation.getName() + " the whole entity " + anOperation);
			e.printStackTrace();
		}

		double avgVIFPI = 0;
		if (noClumps > 0)
			avgVIFPI = totalClumpSize / noClumps;
		int vifpiGrade = SeverityMap.getInstance().getGrade("AVG_VIFPI", avgVIFPI);
		int methInClusterGrade = SeverityMap.getInstance().getGrade("OP_IN_CLUSTER", relatedMethods.size());
		// The grade sum is halved in integer arithmetic, so grades 3 and 4 give 3.
		return new ResultEntity(((vifpiGrade + methInClusterGrade)) / 2);
	}
}
