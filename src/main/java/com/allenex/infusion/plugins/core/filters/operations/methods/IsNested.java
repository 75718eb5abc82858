package com.allenex.infusion.plugins.core.filters.operations.methods;

import com.allenex.memoria.core.File;
import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Filter on methods whose enclosing class is declared inside something other than a file.
 */
public class IsNested extends FilteringRule {
	
	private static final long serialVersionUID = 124826937423643703L;

	/**
	 * Constructor
	 */
	public IsNested() {
		super(new Descriptor(
						"is nested",
						"A method defined in a nested class" +
						" [visibility]",
						"method"));
	}
	
	/**
	 * Filter application
	 * The method is nested when the scope of its class is not a file
	 */
	public boolean applyFilterImpl(AbstractEntityInterface anEntity) {
		// The class of the method is its scope; that class's own scope being a File means
		// top-level, anything else means nested.
		boolean scopeIsNested = (! (((Method)anEntity).getScope().getScope() instanceof File));
		return scopeIsNested;
	}
	
}
