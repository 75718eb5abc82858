package com.allenex.metameta.abstractions.entities;

import java.io.Serializable;

/**
 * An entity of the analyzed system (or a result, or a group of entities): it has a type, a name,
 * properties computed by PropertyComputers and groups built by GroupBuilders.
 */
public interface AbstractEntityInterface extends Serializable {

	String getName();

	EntityType getEntityType();

	ResultEntity getProperty(String propertyName);

	GroupEntity getGroup(String groupName);
}
