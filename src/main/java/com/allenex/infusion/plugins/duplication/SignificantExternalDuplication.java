/*
 * Filters methods and functions for Significant External Duplication, selecting an entity only
 * when its "EDUPLINES" property is positive.
 */
package com.allenex.infusion.plugins.duplication;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class SignificantExternalDuplication extends FilteringRule {

	/** Significant Duplication Constructor (Descriptor Cstr is enough) */
	public SignificantExternalDuplication() {
		super( new Descriptor("Significant External Duplication", "An operation detected to have Significant Duplication with operations from unrelated capsules", new String[]{"method","function"}) );
	}

	@Override
	protected boolean applyFilterImpl(AbstractEntityInterface anEntity) {
		// Strictly greater than zero, so a value of zero or below leaves the entity out.
		if( anEntity.getNumericalPropertyAsDouble("EDUPLINES") > 0.0 ) {
			return true;
		} 
		return false;
	}
}
