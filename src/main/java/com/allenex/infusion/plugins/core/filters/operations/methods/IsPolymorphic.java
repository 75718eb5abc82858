package com.allenex.infusion.plugins.core.filters.operations.methods;

import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * A filter to determine if the Method is polymorphic.
 * A method is considered polymorphic unless it is both final and virtual.
 */
public class IsPolymorphic extends FilteringRule {
	
	private static final long serialVersionUID = -2914258183398202381L;

	
	/**
	 * Constructor
	 */
	public IsPolymorphic () {
		// The descriptor registers under its own name, distinct from the one IsOperator registers.
		super(
				new Descriptor(
						"is polymorphic",
						"Java: any non final method, C++: any non-virtual" +
						" method [polymorphism]",
						"method"));
	}
	
	/**
	 * Filter application
	 * 
	 */
	public boolean applyFilterImpl(AbstractEntityInterface anEntity) {
		// Non-Method entities fail the filter instead of raising a cast error.
		if(anEntity instanceof Method) {
			Method aMethod = (Method)anEntity;
			// Only a method both final and virtual is excluded; a final non-virtual method still
			// counts as polymorphic.
			if(aMethod.isFinal() && aMethod.isVirtual()) {
				return false;
			}
			else
				return true;
		}
		return false;
	}
}
