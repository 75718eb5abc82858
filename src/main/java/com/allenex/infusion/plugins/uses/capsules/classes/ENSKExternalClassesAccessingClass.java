/*
 * Starting from the regular data of a class, collects the containers of the outside operations
 * that access that data, with repeats removed and only "is proper class" entries kept.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class ENSKExternalClassesAccessingClass extends com.allenex.metameta.abstractions.plugins.groups.GroupBuilder
{
	private static final long serialVersionUID = -5307704531901754554L;

	
	public ENSKExternalClassesAccessingClass() {
		super("ensk external classes accessing class", "", "class");
	}
	
	/**
	 * Only "regular data" is the starting point here, not methods. A class whose operations touch
	 * several fields is reached once per field, which is why distinct follows the lookup.
	 */
	public ArrayList buildGroup(AbstractEntityInterface aClass) {
		GroupEntity attributeGroup = aClass.getGroup("regular data");
		return attributeGroup.getGroup("external operations accessing data >> container").distinct().applyFilter("is proper class").getElements();
	}
}
