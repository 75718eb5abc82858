/*
 * Builds a group of the operations that access an attribute and pass the "is accessor" filter,
 * taken from the attribute's "incoming accessing model operations" group.
 */
package com.allenex.infusion.plugins.uses.data;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class IncomingAccessingModelAccessors extends GroupBuilder {

	private static final long serialVersionUID = -7984600377508149406L;

	public IncomingAccessingModelAccessors()
	{
		super("incoming accessing model accessors", "distinct accessor methods accessing this data", new String[] {"variable", "attribute", "local variable", "parameter"});
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface theEntity) {
		// The check is on the entity type's name, so a variable, local variable or parameter gets
		// an empty list even though the constructor lists those types too.
		if (theEntity.getEntityType().getName().equals("attribute"))
		{
			return (theEntity.getGroup("incoming accessing model operations").applyFilter("is accessor").getElements()); 
		}
		else
		{
			return new ArrayList();
		}
	}

}
