/*
 * Group builder for classes and modules that returns a module's function group or a class's
 * regular methods. Unlike the operation group, it leaves creational methods out.
 */
package com.allenex.infusion.plugins.containment.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Contained functions of a module, or regular methods of a class.
 */
public class RegularOperations extends GroupBuilder {

	private static final long serialVersionUID = 7713400637831277419L;

	public RegularOperations() {
		super("regular operations", "", new String[] {"class", "module"});
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface aCapsule) {
		// Every entity that does not satisfy "is module" takes the class branch.
		if(aCapsule.satisfiesCondition("is module"))
			return aCapsule.getGroup("function group").getElements();
		else
			return aCapsule.getGroup("regular methods").getElements();
	}

}
