// Stands in for the ERCA formal-concept-analysis library (com.googlecode.erca), which no registry serves:
// a small replacement written from this program's calls.
package com.googlecode.erca;

/**
 * An attribute of a formal context. Attributes are compared by identity.
 */
public abstract class Attribute {
	private String name;

	protected Attribute() {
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
