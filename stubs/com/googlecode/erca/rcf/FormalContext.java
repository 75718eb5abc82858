// Stands in for the ERCA formal-concept-analysis library (com.googlecode.erca), which no registry serves:
// a small replacement written from this program's calls.
package com.googlecode.erca.rcf;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;

import com.googlecode.erca.Attribute;
import com.googlecode.erca.Entity;

/**
 * A binary relation between entities and attributes. The entity and attribute lists are live:
 * callers add to them directly; their order is the order concepts list their members in.
 */
public class FormalContext {
	private final EList<Entity> entities = new UniqueEList.FastCompare<Entity>();
	private final EList<Attribute> attributes = new UniqueEList.FastCompare<Attribute>();
	private final Map<Entity, Set<Attribute>> pairs = new HashMap<Entity, Set<Attribute>>();

	protected FormalContext() {
	}

	public EList<Entity> getEntities() {
		return entities;
	}

	public EList<Attribute> getAttributes() {
		return attributes;
	}

	/**
	 * Relates an entity to an attribute; adding a pair twice has no further effect.
	 */
	public void addPair(Entity entity, Attribute attribute) {
		Set<Attribute> related = pairs.get(entity);
		if (related == null) {
			related = new HashSet<Attribute>();
			pairs.put(entity, related);
		}
		related.add(attribute);
	}

	public boolean hasPair(Entity entity, Attribute attribute) {
		Set<Attribute> related = pairs.get(entity);
		return related != null && related.contains(attribute);
	}
}
