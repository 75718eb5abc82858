package com.allenex.infusion.plugins.containment.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Contained functions of a module (i.e., a file), or regular and
 * creational methods of a class.
 */
public class OperationGroup extends GroupBuilder {

	private static final long serialVersionUID = -1883846063753225421L;

	public OperationGroup() {
		super("operation group", "", new String[] {"class", "module"});
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface aCapsule) {
		if(aCapsule.satisfiesCondition("is module"))
			return aCapsule.getGroup("function group").getElements();
		else
			return aCapsule.getGroup("regular methods").union(aCapsule.getGroup("creational methods")).getElements();
	}

}
