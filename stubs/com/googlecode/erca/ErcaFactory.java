// Stands in for the ERCA formal-concept-analysis library (com.googlecode.erca), which no registry serves:
// a small replacement written from this program's calls.
package com.googlecode.erca;

/**
 * Creates the entities and attributes of a formal context.
 */
public class ErcaFactory {
	public static final ErcaFactory eINSTANCE = new ErcaFactory();

	protected ErcaFactory() {
	}

	public Entity createEntity() {
		return new Entity();
	}

	public BinaryAttribute createBinaryAttribute() {
		return new BinaryAttribute();
	}
}
