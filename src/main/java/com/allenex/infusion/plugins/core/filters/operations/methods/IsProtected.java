/*
 * Filtering rule that accepts a method exactly when the Method reports it as protected, one of the
 * visibility checks alongside package access.
 */
package com.allenex.infusion.plugins.core.filters.operations.methods;

import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsProtected extends FilteringRule {

	private static final long serialVersionUID = -6784216960835133186L;

	/**
	 * Constructor
	 */
	public IsProtected () {
		super(new Descriptor(
				"is protected",
				"The access-specifier, specific for hierarchies" +
				" [visibility]",
				"method"));
	}
	
	/**
	 * Filter application
	 * 
	 */
	public boolean applyFilterImpl(AbstractEntityInterface anEntity) {
		// Expects a Method; the cast throws ClassCastException for any other entity.
		return ((Method)anEntity).isProtected();
	}
}
