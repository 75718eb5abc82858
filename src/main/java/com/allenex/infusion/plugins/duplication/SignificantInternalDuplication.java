/*
 * Filters methods and functions for Significant Internal Duplication, keeping an entity when its
 * "IDUPLINES" value exceeds zero.
 */
package com.allenex.infusion.plugins.duplication;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class SignificantInternalDuplication extends FilteringRule {

	/** Significant Duplication Constructor (Descriptor Cstr is enough) */
	public SignificantInternalDuplication() {
		super( new Descriptor("Significant Internal Duplication", "An operation detected to have Significant Duplication with operations from the same capsule", new String[]{"method","function"}) );
	}

	@Override
	protected boolean applyFilterImpl(AbstractEntityInterface anEntity) {
		// Only a strictly positive line count selects the entity, so zero means it is not flagged.
		if( anEntity.getNumericalPropertyAsDouble("IDUPLINES") > 0.0 ) {
			return true;
		} 
		return false;
	}
}
