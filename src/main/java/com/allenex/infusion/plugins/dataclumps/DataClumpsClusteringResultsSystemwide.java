package com.allenex.infusion.plugins.dataclumps;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class DataClumpsClusteringResultsSystemwide extends PropertyComputer
{
	private static final long serialVersionUID = 6627795547575904006L;

	public DataClumpsClusteringResultsSystemwide()
	{
		super("DataClumpsClusteringResultsSystemwide", "Data Clumps Clustering Results Systemwide", "system", "entity");
	}

	/**
	 * Static, so one clusterer is shared by every instance and every system until
	 * nullOutTheClusterer clears it; after the first build the system argument is ignored.
	 */
	private static DataClumpsMethodClusterer clusterer;

	public ResultEntity compute(AbstractEntityInterface theSystem)
	{
		return new ResultEntity(getClusterer(theSystem));
	}

	public DataClumpsMethodClusterer getClusterer(AbstractEntityInterface theSystem)
	{
		if (clusterer == null)
			clusterer = new DataClumpsMethodClusterer(theSystem, 5, 3);
		return clusterer;
	}

	// drops the cached clusterer so that it is rebuilt on the next computation
	public static void nullOutTheClusterer()
	{
		clusterer = null;
	}
}
