package com.allenex.metameta.abstractions.entities;

import com.allenex.metameta.metamodel.Languages;

import java.io.Serializable;

/**
 * An entity of the analyzed system, a group of entities or a computed result. Its entity type
 * says which plugins apply to it: properties (PropertyComputer), groups (GroupBuilder) and
 * conditions (FilteringRule) are all looked up by name for that type.
 */
public interface AbstractEntityInterface extends Serializable {

	/**
	 * For a ResultEntity this is the name of an entity value, or the value's text; a null value
	 * gives "null".
	 */
	String getName();

	/**
	 * A GroupEntity always answers the "group" type, whatever its members, so group-level plugins
	 * must be attached under that name.
	 */
	EntityType getEntityType();

	boolean hasEntityType(String entityTypeName);

	/**
	 * Runs the property computer of that name registered for this entity's type; a filtering
	 * rule of that name gives a Boolean result. Returns null when neither exists.
	 */
	ResultEntity getProperty(String propertyName);

	/**
	 * The value of the property as a double: NaN when the property is missing or not numerical,
	 * 1 or 0 for a boolean property.
	 */
	double getNumericalPropertyAsDouble(String propertyName);

	int getNumericalPropertyAsInteger(String propertyName);

	String getNumericalPropertyAsString(String propertyName);

	/**
	 * FilteringRule reads properties through getNumericalPropertyAsDouble, so a NaN value from
	 * here fails every comparison it makes.
	 */
	boolean getBooleanProperty(String propertyName);

	String getStringProperty(String propertyName);

	/**
	 * True when the filtering rule of that name exists for this entity's type and holds.
	 */
	boolean satisfiesCondition(String filterName);

	/**
	 * True when the filtering rule of that name exists for this entity's type and does not hold;
	 * a missing rule neither satisfies nor contradicts.
	 */
	boolean contradictsCondition(String filterName);

	/**
	 * Builds the group of that name. The name may be a path: "group name >> step >> step", where
	 * each step is a filter ("is model", "not is abstract"), "belongsTo: entity type", a property
	 * whose values are entities ("container") or a group name applied to every member.
	 */
	GroupEntity getGroup(String groupName);

	/**
	 * A containment group of this entity (the same lookup as getGroup).
	 */
	GroupEntity contains(String groupName);

	/**
	 * A usage group of this entity (the same lookup as getGroup).
	 */
	GroupEntity uses(String groupName);

	/**
	 * The nearest enclosing entity of that type, following the "container" property; null when
	 * there is none.
	 */
	AbstractEntityInterface belongsTo(String entityTypeName);

	/**
	 * The value of the "container" property, or null.
	 */
	AbstractEntityInterface container();

	int getIconID();

	/**
	 * The name under which an entity type is shown for the given language.
	 */
	String translate(String entityTypeName, Languages language);
}
