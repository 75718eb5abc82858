/*
 * Filtering rule that accepts a method exactly when the Method reports itself as an operator.
 */
package com.allenex.infusion.plugins.core.filters.operations.methods;

import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsOperator extends FilteringRule {

	private static final long serialVersionUID = -6413550446584522074L;

	public IsOperator() {
		super(new Descriptor(
				"is operator",
				"method"));
	}

	public boolean applyFilterImpl(AbstractEntityInterface anEntity) {
		// Expects a Method; other entity types make this cast throw ClassCastException.
		return ((Method)anEntity).isOperator();
	}

}
