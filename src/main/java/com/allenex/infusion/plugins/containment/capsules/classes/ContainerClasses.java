/*
 * Walks outward from a class through its chain of containers and collects every enclosing
 * container that satisfies "is class", innermost first. The walk stops at the first container
 * whose entity type is named "file".
 */
package com.allenex.infusion.plugins.containment.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Enclosing classes of a class, up to the containing file.
 */
public class ContainerClasses extends GroupBuilder {

	private static final long serialVersionUID = 6770441786087954552L;

	public ContainerClasses() {
		super("container classes", "", "class");
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface aClass) {
		ArrayList result = new ArrayList();
		AbstractEntityInterface container = aClass.container();
		// The loop relies on the container chain reaching an entity of type "file". The class
		// itself is never added, because the walk starts at its container.
		while(!container.getEntityType().getName().equals("file")) {
			// Containers that are not classes are passed over but still climbed through.
			if(container.satisfiesCondition("is class"))
				result.add(container);
			container = container.container();
		}
		return result;
	}

}
