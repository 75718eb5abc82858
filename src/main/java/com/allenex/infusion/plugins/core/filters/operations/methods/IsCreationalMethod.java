/*
 * Filtering rule that accepts a method if it is either a constructor or a destructor, joining the
 * two checks that IsConstructor and IsDestructor make separately.
 */
package com.allenex.infusion.plugins.core.filters.operations.methods;

import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsCreationalMethod extends FilteringRule {

	private static final long serialVersionUID = -7949113184637187165L;

	public IsCreationalMethod() {
		super(new Descriptor(
				"is creational method",
				"method"));
	}

	public boolean applyFilterImpl(AbstractEntityInterface anEntity) {
		// Short-circuit OR: isDestructor is consulted only when isConstructor is false, and both
		// casts need a Method.
		if((((Method)anEntity).isConstructor()) ||
				(((Method)anEntity).isDestructor()))
			return true;
		return false;
	}

}
