/*
 * Filtering rule for methods that decides by runtime type alone, passing an entity only when it is
 * an instance of Method.
 */
package com.allenex.infusion.plugins.filters.operations.methods;

import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsMethod extends FilteringRule
{
	public IsMethod()
	{
		super(new Descriptor("is method","method"));
	}
	
	/**
	 * A null entity fails the instanceof test and gives false.
	 */
	protected boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		return (anEntity instanceof Method);
	}
	
	private static final long serialVersionUID = -7552419833855730469L;

}
