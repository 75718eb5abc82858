package com.allenex.infusion.plugins.encapsulationbreaker;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.metamodel.MetaModel;

/**
 * @model Operation
 * @property Encapsulation Breaker
 * @description Operation whose implementation makes heavy use of the private
 * 				class members defined in the capsule it uses (capsule's instance data or operations)
 * 
 */
public class EncapsulationBreaker extends FilteringRule {

	private static final long serialVersionUID = 4419613919708024526L;

	
	public EncapsulationBreaker() {
		super(
				new Descriptor(
						"Encapsulation Breaker",
						"This operation accesses private data from a capsule (by friend declaration)",
						new String[] { "method","function" }));
		
	}
	
	protected boolean applyFilterImpl(AbstractEntityInterface anOperation) {
		// The rule only applies to C++ models; for any other language it never fires.
		if(!MetaModel.instance().isCpp()) return false;
		// The check is strictly greater than Threshold.MANY, so a count equal to MANY does not
		// mark the operation.
		if(anOperation.getGroup("encapsulation breaker group").size()>Threshold.MANY) return true;
		return false;
	
	}
	
}
