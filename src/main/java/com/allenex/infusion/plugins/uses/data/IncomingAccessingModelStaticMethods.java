/*
 * Builds a group for a data entity: its incoming accessing operations that are methods and also
 * static.
 */
package com.allenex.infusion.plugins.uses.data;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class IncomingAccessingModelStaticMethods extends GroupBuilder {

	private static final long serialVersionUID = -7984600377508149406L;

	public IncomingAccessingModelStaticMethods()
	{
		super("incoming accessing model static operations", "distinct static methods accessing this data", new String[] {"variable", "attribute", "local variable", "parameter"});
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface theEntity) {
		// The filters are chained, so the result keeps only elements passing both "is method" and
		// "is static". A method that is not static is dropped by the second filter.
		return theEntity.getGroup("incoming accessing model operations").applyFilter("is method").applyFilter("is static").getElements();
	}

}
