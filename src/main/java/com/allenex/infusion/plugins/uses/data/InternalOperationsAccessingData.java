/*
 * Builds a group for an attribute or variable: the operations that access it, cut down to those
 * listed among its container's internal operations.
 */
package com.allenex.infusion.plugins.uses.data;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class InternalOperationsAccessingData extends GroupBuilder {

	public InternalOperationsAccessingData()
	{
		super("internal operations accessing data", "", new String[] {"attribute", "variable"});
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface theAttributeOrVariable) {
		GroupEntity wholeGroup = theAttributeOrVariable.getGroup("incoming accessing model operations");
		// The filter comes from the entity's container, not from the entity itself. An accessing
		// operation that is not in the container's "internal operations" group is dropped by the
		// intersection below.
		GroupEntity filteringGroup = theAttributeOrVariable.container().getGroup("internal operations");
		return wholeGroup.intersect(filteringGroup).getElements();
	}

}
