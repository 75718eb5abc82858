/*
 * Builds a group for a data entity: its "incoming accessing model operations" narrowed by the "is
 * function" filter.
 */
package com.allenex.infusion.plugins.uses.data;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class IncomingAccessingModelFunctions extends GroupBuilder {

	private static final long serialVersionUID = -7984600377508149406L;

	public IncomingAccessingModelFunctions()
	{
		super("incoming accessing model functions", "distinct static methods accessing this data", new String[] {"variable", "attribute", "local variable", "parameter"});
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface theEntity) {
		// There is no type check here, so every data kind listed in the constructor is filtered
		// the same way, and an entity with no accessing operations yields an empty group.
		return theEntity.getGroup("incoming accessing model operations").applyFilter("is function").getElements();
	}

}
