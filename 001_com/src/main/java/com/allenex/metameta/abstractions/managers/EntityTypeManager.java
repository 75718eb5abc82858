package com.allenex.metameta.abstractions.managers;

import java.util.HashMap;

import com.allenex.metameta.abstractions.entities.EntityType;

/**
 * Registry of the entity types, one per name.
 */
public class EntityTypeManager {

	private static final HashMap<String, EntityType> entityTypes = new HashMap<String, EntityType>();

	public static synchronized EntityType getEntityTypeForName(String name) {
		EntityType type = entityTypes.get(name);
		if (type == null) {
			type = new EntityType(name);
			entityTypes.put(name, type);
		}
		return type;
	}
}
