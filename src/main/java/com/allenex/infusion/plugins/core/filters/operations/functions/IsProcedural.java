package com.allenex.infusion.plugins.core.filters.operations.functions;

import com.allenex.memoria.core.GlobalFunction;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Function Analysis filter : Is a "procedural function".
 * A procedural function is defined as a global function
 * (a non-member function in OO)
 */
public class IsProcedural extends FilteringRule {
	
	/**
	 * Serialization identifier for this filter; changing it breaks reading earlier serialized
	 * instances.
	 */
	private static final long serialVersionUID = 8267163634247430178L;

	/**
	 * Constructor
	 */
	public IsProcedural () {
		super(new Descriptor("is procedural",
				"Any module function, as it belongs to the procedural " +
				"realm [dynamicity]",
				"function"));
	}
	
	/**
	 * Filter application
	 * 
	 */
	public boolean applyFilterImpl(AbstractEntityInterface anEntity) {
		// Every GlobalFunction passes, static or not; anything else, including null, fails.
		return (anEntity instanceof GlobalFunction);
	}
}
