/*
 * Filtering rule that accepts a method exactly when the Method reports it as static.
 */
package com.allenex.infusion.plugins.core.filters.operations.methods;

import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsStatic extends FilteringRule {

	private static final long serialVersionUID = -7099496579330702480L;

	public IsStatic() {
		// IsAccessor queries "is static" by this name when spotting singleton handlers.
		super(new Descriptor("is static", "method"));
	}
	
	public boolean applyFilterImpl(AbstractEntityInterface anEntity) {
		// Expects a Method; other entity types make this cast throw ClassCastException.
		return ((Method)anEntity).isStatic();
	}
}
