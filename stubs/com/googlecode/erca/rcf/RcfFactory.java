// Stands in for the ERCA formal-concept-analysis library (com.googlecode.erca), which no registry serves:
// a small replacement written from this program's calls.
package com.googlecode.erca.rcf;

/**
 * Creates formal contexts.
 */
public class RcfFactory {
	public static final RcfFactory eINSTANCE = new RcfFactory();

	protected RcfFactory() {
	}

	public FormalContext createFormalContext() {
		return new FormalContext();
	}
}
