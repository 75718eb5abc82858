package com.allenex.infusion.plugins.properties.operations;

import com.allenex.infusion.plugins.core.uses.operations.EveryOutgoingCall;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * 
 * Property that computes the number of operations/functions called by the
 * given operation/function
 * 
 */
public class NOOC extends PropertyComputer {

	private static final long serialVersionUID = -2675466702474501337L;
	public NOOC() {
		// Property Name
		super("NOOC", // Property Description
		"Number of Operation Calls [coupling]", // Entity Types it can be
												// applied to
		new String[] { "method", "function" }, "numerical"
		// Result Type
		);
		// The value is the size of the outgoing call group, so each call counts rather than each
		// distinct callee.
		basedOnGroup(new EveryOutgoingCall());		
	}
}
