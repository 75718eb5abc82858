/*
 * Carries a plugin's name, description and target entity type names; the three shorter
 * constructors delegate to the last one, using "" for a missing description and wrapping a single
 * type name in a one-element array.
 */
package com.allenex.metameta.abstractions.plugins;

import java.io.Serializable;

/**
 * Name, description and the entity types ("class", "method", ...) a plugin applies to.
 */
public class Descriptor implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	private final String description;

	private final String[] entityTypeNames;

	public Descriptor(String name, String entityTypeName) {
		this(name, "", new String[] { entityTypeName });
	}

	public Descriptor(String name, String description, String entityTypeName) {
		this(name, description, new String[] { entityTypeName });
	}

	public Descriptor(String name, String[] entityTypeNames) {
		this(name, "", entityTypeNames);
	}

	public Descriptor(String name, String description, String[] entityTypeNames) {
		this.name = name;
		this.description = description;
		// Stored without a copy, so the caller's array is the one getEntityTypeNames returns.
		this.entityTypeNames = entityTypeNames;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String[] getEntityTypeNames() {
		return entityTypeNames;
	}
}
