package com.allenex.metameta.abstractions.managers;

import com.allenex.metameta.abstractions.entities.EntityType;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.abstractions.plugins.operators.AggregationOperator;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Registry of the entity types, one per name, and of the plugins attached to them.
 */
public class EntityTypeManager {

	/**
	 * Has a leading space: "method group" yields the type name "method".
	 */
	private static final String GROUP_SUFFIX = " group";

	/**
	 * The containment levels of the source model (container, contained); together with the
	 * "X group" builders of each type they give the sub entity types.
	 */
	private static final String[][] MODEL_CONTAINMENT = {
			{ "system", "subsystem" }, { "subsystem", "package" }, { "package", "file" },
			{ "file", "class" }, { "file", "module" }, { "class", "method" }, { "class", "attribute" },
			{ "module", "function" }, { "module", "variable" }, { "method", "parameter" },
			{ "method", "local variable" }, { "function", "parameter" }, { "function", "local variable" } };

	/**
	 * Guarded by the class lock: each access is inside a synchronized method, either directly or
	 * through getRecursiveAllSubEntityTypesFor.
	 */
	private static final LinkedHashMap<String, EntityType> entityTypes = new LinkedHashMap<String, EntityType>();

	/**
	 * The single entity type of that name, created on the first request.
	 */
	public static synchronized EntityType getEntityTypeForName(String name) {
		EntityType type = entityTypes.get(name);
		// Any name asked for creates a type, including a misspelled one; afterwards it counts as
		// known in directSubEntityTypes.
		if (type == null) {
			type = new EntityType(name);
			entityTypes.put(name, type);
		}
		return type;
	}

	/**
	 * Attaches the plugin to every entity type its descriptor names; aggregation operators are
	 * registered by name instead.
	 */
	public static void attach(AbstractPlugin plugin) {
		// Operators attach to no entity type; their descriptor's type names are not read.
		if (plugin instanceof AggregationOperator) {
			AggregationOperator.register((AggregationOperator) plugin);
			return;
		}
		// A plugin that names several types is the same instance in each of them.
		for (String entityTypeName : plugin.getDescriptor().getEntityTypeNames()) {
			getEntityTypeForName(entityTypeName).attach(plugin);
		}
	}

	/**
	 * The names of the filtering rules attached to the entity type of that name.
	 */
	public static ArrayList<String> getAllFiltersForName(String entityTypeName) {
		// An unknown name creates the type and gives an empty list.
		return getEntityTypeForName(entityTypeName).nameAllFilteringRules();
	}

	/**
	 * The entity types contained in the given one, directly or not: X is directly contained in T
	 * when it is one level below T in the source model or when T has a group builder named
	 * "X group" and X is a known entity type. Each type is listed once, nearest first, and the
	 * given type itself is left out.
	 */
	public static synchronized ArrayList<EntityType> getRecursiveAllSubEntityTypesFor(EntityType anEntityType) {
		ArrayList<EntityType> subTypes = new ArrayList<EntityType>();
		ArrayList<EntityType> toVisit = new ArrayList<EntityType>();
		toVisit.add(anEntityType);
		// toVisit grows while being walked, which makes this breadth first. The index loop avoids
		// an iterator failing on the additions. "class" gives method and attribute, then parameter
		// and local variable.
		for (int i = 0; i < toVisit.size(); i++) {
			for (EntityType subType : directSubEntityTypes(toVisit.get(i))) {
				// Excluding the start type and repeats makes a cycle in the levels or the group
				// builders end.
				if (subType != anEntityType && !subTypes.contains(subType)) {
					subTypes.add(subType);
					toVisit.add(subType);
				}
			}
		}
		return subTypes;
	}

	private static ArrayList<EntityType> directSubEntityTypes(EntityType anEntityType) {
		ArrayList<EntityType> direct = new ArrayList<EntityType>();
		for (String[] level : MODEL_CONTAINMENT) {
			if (level[0].equals(anEntityType.getName())) {
				// Containment levels create their sub types on first use.
				direct.add(getEntityTypeForName(level[1]));
			}
		}
		for (String groupName : anEntityType.nameAllGroupBuilders()) {
			if (groupName.endsWith(GROUP_SUFFIX)) {
				// Uses get rather than getEntityTypeForName, so a "X group" builder never creates
				// type X.
				EntityType subType = entityTypes.get(groupName.substring(0, groupName.length() - GROUP_SUFFIX.length()));
				if (subType != null && !direct.contains(subType)) {
					direct.add(subType);
				}
			}
		}
		return direct;
	}
}
