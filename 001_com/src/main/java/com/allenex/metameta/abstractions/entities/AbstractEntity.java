package com.allenex.metameta.abstractions.entities;

/**
 * Base class of the source model's entities.
 */
public abstract class AbstractEntity implements AbstractEntityInterface {

	private static final long serialVersionUID = 1L;

	private EntityType entityType;

	public AbstractEntity() {
	}

	public EntityType getEntityType() {
		return entityType;
	}

	public void setEntityType(EntityType entityType) {
		this.entityType = entityType;
	}

	public ResultEntity getProperty(String propertyName) {
		return null;
	}

	public GroupEntity getGroup(String groupName) {
		return null;
	}
}
