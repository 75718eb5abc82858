package com.allenex.metameta.abstractions.entities;

import java.io.Serializable;

/**
 * The kind of an entity ("class", "method", ...), one instance per name (see EntityTypeManager).
 */
public class EntityType implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	public EntityType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
