package com.allenex.metameta.abstractions.plugins.properties;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Computes a named property of an entity. Subclasses override compute, or declare in their
 * constructor that the property is the size of a group (basedOnGroup) or the number of distinct
 * members of a group (basedOnDistinctGroup).
 */
public class PropertyComputer extends AbstractPlugin {

	private static final long serialVersionUID = 1L;

	private final String resultType;

	/**
	 * When null, the property is not group-based and compute gives null unless a subclass
	 * overrides it.
	 */
	private GroupBuilder basedOnGroup;

	private boolean distinctMembers;

	public PropertyComputer(String name, String description, String entityTypeName, String resultType) {
		super(name, description, entityTypeName);
		this.resultType = resultType;
	}

	public PropertyComputer(String name, String description, String[] entityTypeNames, String resultType) {
		super(name, description, entityTypeNames);
		this.resultType = resultType;
	}

	/**
	 * The kind of value computed: "numerical", "string", "entity", ...
	 */
	public String getResultType() {
		return resultType;
	}

	/**
	 * Whichever of basedOnGroup and basedOnDistinctGroup is called last decides both the group and
	 * the counting mode.
	 */
	protected void basedOnGroup(GroupBuilder aGroupBuilder) {
		this.basedOnGroup = aGroupBuilder;
		this.distinctMembers = false;
	}

	protected void basedOnDistinctGroup(GroupBuilder aGroupBuilder) {
		this.basedOnGroup = aGroupBuilder;
		this.distinctMembers = true;
	}

	/**
	 * The size of the group the property is based on; null when it is based on none.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ResultEntity compute(AbstractEntityInterface anEntity) {
		if (basedOnGroup == null) {
			return null;
		}
		ArrayList members = basedOnGroup.buildGroup(anEntity);
		// A builder that returns no list counts as an empty group.
		if (members == null) {
			return new ResultEntity(0.0);
		}
		// Distinct counting uses the members' equals and hashCode. A group [a, b, a] gives 3, or 2
		// when distinct.
		return new ResultEntity(distinctMembers ? new LinkedHashSet(members).size() : members.size());
	}
}
