/*
 * Filtering rule for methods that returns the "is static" boolean property unchanged, so static
 * methods pass and instance methods fail.
 */
package com.allenex.infusion.plugins.filters.operations.methods;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsClassMember extends FilteringRule
{
	private static final long serialVersionUID = 8267163634247430178L;

	public IsClassMember()
	{
		super(new Descriptor("is class member", " A method that can be used at the class level, not necessarily via an object (i.e. static) [dynamicity]", "method"));
	}
	
	/**
	 * This is the exact opposite of the method-level IsObjectMember rule, which negates the same
	 * property.
	 */
	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		return anEntity.getBooleanProperty("is static");	
	}

}
