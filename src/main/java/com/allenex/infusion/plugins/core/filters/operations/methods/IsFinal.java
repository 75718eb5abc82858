/*
 * Filtering rule that accepts a method exactly when the Method reports it as final.
 */
package com.allenex.infusion.plugins.core.filters.operations.methods;

import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsFinal extends FilteringRule {

	private static final long serialVersionUID = -6521148111603046050L;

	public IsFinal() {
		super(new Descriptor("is final", "method"));
	}
	
	public boolean applyFilterImpl(AbstractEntityInterface anEntity) {
		// Expects a Method; other entity types make this cast throw ClassCastException.
		return ((Method)anEntity).isFinal();
	}
	
}
