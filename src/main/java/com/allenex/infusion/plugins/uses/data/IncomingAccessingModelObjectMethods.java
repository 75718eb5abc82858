/*
 * Builds a group for a data entity: its incoming accessing operations that are methods and also
 * object members.
 */
package com.allenex.infusion.plugins.uses.data;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class IncomingAccessingModelObjectMethods extends GroupBuilder {

	private static final long serialVersionUID = -7984600377508149406L;

	public IncomingAccessingModelObjectMethods()
	{
		super("incoming accessing model object operations", "distinct object methods accessing this data", new String[] {"variable", "attribute", "local variable", "parameter"});
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface theEntity) {
		// The two filters are chained. The second runs on what the first kept, so an element must
		// pass both "is method" and "is object member" to stay in the result.
		return theEntity.getGroup("incoming accessing model operations").applyFilter("is method").applyFilter("is object member").getElements();
	}

}
