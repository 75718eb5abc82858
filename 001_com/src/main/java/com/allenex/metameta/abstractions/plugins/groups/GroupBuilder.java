package com.allenex.metameta.abstractions.plugins.groups;

import java.util.ArrayList;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;

public abstract class GroupBuilder extends AbstractPlugin {
	private static final long serialVersionUID = 1L;
	public GroupBuilder(String name, String description, String entityType) { super(name, description, entityType); }
	public GroupBuilder(String name, String description, String[] entityTypes) { super(name, description, entityTypes); }
	public abstract ArrayList buildGroup(AbstractEntityInterface anEntity);
}
