// Stands in for the ERCA formal-concept-analysis library (com.googlecode.erca), which no registry serves:
// a small replacement written from this program's calls.
package com.googlecode.erca;

/**
 * An attribute that an entity either has or has not.
 */
public class BinaryAttribute extends Attribute {
	protected BinaryAttribute() {
	}
}
