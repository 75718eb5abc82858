// Stands in for the ERCA formal-concept-analysis library (com.googlecode.erca), which no registry serves:
// a small replacement written from this program's calls.
package com.googlecode.erca;

/**
 * An object of a formal context. Entities are compared by identity, so two entities with the
 * same name stay distinct.
 */
public class Entity {
	private String name;

	protected Entity() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
