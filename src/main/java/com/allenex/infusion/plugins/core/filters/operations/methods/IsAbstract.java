/*
 * Filtering rule that reports whether a method is abstract by delegating to the Method's own flag.
 */
package com.allenex.infusion.plugins.core.filters.operations.methods;

import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsAbstract extends FilteringRule {

	private static final long serialVersionUID = -2914258183398202381L;

	public IsAbstract() {
		// IsAccessor queries the condition "is abstract" by this same name, so the two strings
		// must stay in step.
		super(new Descriptor(
				"is abstract",
				"A method that has no implementation " +
				"[polymorphism]",
				"method"));
	}

	public boolean applyFilterImpl(AbstractEntityInterface anEntity) {
		// Expects a Method; any other entity makes the cast throw ClassCastException.
		return ((Method)anEntity).isAbstract();
	}

}
