/*
 * Adds no checks of its own; validation comes entirely from its parent.
 */
package com.allenex.ignore.validation;

public class DSLJavaValidator extends AbstractDSLJavaValidator {
	

}
