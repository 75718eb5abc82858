/*
 * Flags a method or function as having Data Clumps when its parameter count exceeds Threshold.MANY
 * and it also appears among the operations of at least one relevant concept in the system-wide
 * clusterer, which is stored on the system entity under the DataClumpsClusteringResultsSystemwide
 * property.
 */
package com.allenex.infusion.plugins.dataclumps;

import com.googlecode.erca.clf.Concept;
import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

import java.util.ArrayList;

public class DataClumps extends FilteringRule
{
	
	private static final long serialVersionUID = -2754015802687213575L;

	public DataClumps()
	{
		super(new Descriptor("Data Clumps", "Duplicate sets of formal parameter identifiers of a significant size, in methods that tend to have a high number of parameters.", new String[] { "method", "function" }));
	}

	protected boolean applyFilterImpl(AbstractEntityInterface anOperation)
	{
		// Number of Parameters
		if (anOperation.getNumericalPropertyAsDouble("NOPAR") <= Threshold.MANY)
			return false;
		else {
			// Any failure while fetching or walking the clusterer is printed and treated as not
			// flagged, so control falls through to the final false.
			try {
				// The cast relies on the property computed by
				// DataClumpsClusteringResultsSystemwide; one match in any concept's extent is
				// enough to return true.
				DataClumpsMethodClusterer theClusterer = (DataClumpsMethodClusterer) anOperation.belongsTo("system").getProperty("DataClumpsClusteringResultsSystemwide").getValue();
				for (Concept concept : theClusterer.relevantConcepts()) {
					ArrayList<AbstractEntityInterface> entities = theClusterer.getEntities(concept, true);
					if (entities.contains(anOperation))
						return true;
				}
			} catch (Exception e) {
				System.out.println("Exception at DataClumps on " + anOperation.getName() + " the whole entity " + anOperation);
				e.printStackTrace();
			}
		}
		return false;
	}
}
