/*
 * Filters methods for Significant Sibling Duplication, selecting those with a positive "HDUPLINES"
 * value; unlike the external and internal rules, it applies to the "method" type only.
 */
package com.allenex.infusion.plugins.duplication;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/** SignificantDuplication Filtering Rule */
public class SignificantSiblingDuplication extends FilteringRule {

	/** Significant Duplication Constructor (Descriptor Cstr is enough) */
	public SignificantSiblingDuplication() {
		super( new Descriptor("Significant Sibling Duplication", "A method detected to have Significant Duplication with methods from the same hierarchy", "method") );
	}

	@Override
	protected boolean applyFilterImpl(AbstractEntityInterface anEntity) {
		// A zero or negative value rejects the entity, so only methods with some counted lines
		// pass.
		if( anEntity.getNumericalPropertyAsDouble("HDUPLINES") > 0.0 ) {
			return true;
		} 
		return false;
	}
}
