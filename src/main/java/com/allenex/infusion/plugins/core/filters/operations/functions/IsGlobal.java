/*
 * Filtering rule that accepts a global function only when it is not static, and rejects every
 * other entity.
 */
package com.allenex.infusion.plugins.core.filters.operations.functions;

import com.allenex.memoria.core.GlobalFunction;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsGlobal extends FilteringRule {

	private static final long serialVersionUID = 5850834394787803002L;

	/**
	 * Constructor
	 */
	public IsGlobal() {

		super(
				new Descriptor(
						"is global",
						"For procedural code (C): the fact that a " +
							"variable is “global” i.e. visible from everywhere " +
							"[visibility]",
						"function"));
	}

	/**
	 * Filter application
	 * @param anEntity GlobalFunction to which the filter is applied
	 */
	public boolean applyFilterImpl(AbstractEntityInterface anEntity) {

		// An entity that is not a GlobalFunction falls through to false, so this rule never throws
		// on other kinds of entity; a static global function is rejected as well.
		if(anEntity instanceof GlobalFunction)
			return ! ((GlobalFunction)anEntity).isStatic();

		return false;
	}
}
