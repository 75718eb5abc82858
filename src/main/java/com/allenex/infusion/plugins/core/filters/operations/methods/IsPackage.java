/*
 * Filtering rule that accepts a method whose access level the Method reports as package, the Java
 * access with no explicit modifier.
 */
package com.allenex.infusion.plugins.core.filters.operations.methods;

import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsPackage extends FilteringRule {
	
	private static final long serialVersionUID = -1390701723894813163L;

	/**
	 * Constructor
	 */
	public IsPackage () {
		super(new Descriptor(
				"is package",
				"The java access-specifier" +
				" [visibility]",
				"method"));
	}
	
	/**
	 * Filter application
	 * 
	 */
	public boolean applyFilterImpl(AbstractEntityInterface anEntity) {
		// Expects a Method; the cast throws ClassCastException for any other entity.
		return ((Method)anEntity).isPackage();
	}
}
