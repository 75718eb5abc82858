package com.allenex.metameta.abstractions.plugins.groups;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;

import java.util.ArrayList;

/**
 * Builds the members of a named group of an entity (e.g. the "method group" of a class).
 */
public abstract class GroupBuilder extends AbstractPlugin {

	private static final long serialVersionUID = 1L;

	/**
	 * An empty member list, for the entities a builder gives no members.
	 */
	protected final ArrayList<AbstractEntityInterface> emptyGroup = new ArrayList<AbstractEntityInterface>();

	public GroupBuilder(String name, String description, String entityTypeName) {
		super(name, description, entityTypeName);
	}

	public GroupBuilder(String name, String description, String[] entityTypeNames) {
		super(name, description, entityTypeNames);
	}

	@SuppressWarnings("rawtypes")
	public abstract ArrayList buildGroup(AbstractEntityInterface anEntity);
}
