/*
 * Collects a class's exposed data: its public regular attributes together with the capsule data
 * that its accessor methods access.
 */
package com.allenex.infusion.plugins.containment.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Public attributes plus data accessed in the accessor methods.
 */
public class ExposedData extends GroupBuilder {

	public ExposedData() {
		super("exposed data", "", "class");
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface aClass) {
		GroupEntity publicData = aClass.getGroup("regular attributes").applyFilter("is public");
		// These are the data the accessor methods read or write, not the accessor methods
		// themselves.
		GroupEntity exposedDataViaAccessors = aClass.getGroup("accessor methods").getGroup("accessed model capsule data");
		// An attribute that is both public and reached through an accessor would appear twice, so
		// distinct keeps one copy.
		return publicData.union(exposedDataViaAccessors).distinct().getElements();
	}

}
