/*
 * Reports as NOM the size of the group that a shared MethodGroup builder produces for the class.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.infusion.plugins.core.containment.capsules.classes.MethodGroup;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/** Number Of Methods. Number Of local class methods.
 */
public class NOM extends PropertyComputer
{
	/**
	 * This one builder is static, so every NOM computer and every call share it. buildGroup runs
	 * afresh on each compute, so no result is cached here.
	 */
	private static GroupBuilder methods = new MethodGroup();
	
	public NOM()
	{
		super("NOM", "Number Of Methods [size, complexity]", "class", "numerical");
	}
	
	public ResultEntity compute( AbstractEntityInterface aClass )
	{
        return new ResultEntity(methods.buildGroup(aClass).size());
    }
}
