package com.allenex.infusion.plugins.core.filters.operations;

import com.allenex.memoria.core.GlobalFunction;
import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * For object-oriented code: the access specifier; for procedural code (C): the fact that a function is only visible within their definition module (static keyword).
 * 
 */
public class IsPrivate extends FilteringRule
{
	private static final long serialVersionUID = 5850834394787803002L;

	/**
	 * Constructor
	 */ 
	public IsPrivate()
	{
		// The name "is private" matches the data rule of that name, but this one applies to
		// methods and functions.
		super(new Descriptor("is private"
				, "For object-oriented code: the access specifier and for procedural code (C): the fact that a variable or function are only visible within their definition module (static keyword) [visibility]"
				, new String[] { "method", "function" }));
	}

	@Override
	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		// Methods use their access specifier and module functions use the static keyword; any
		// other entity kind is never private.
		if (anEntity instanceof Method)
			return ((Method)anEntity).isPrivate();
		else if (anEntity instanceof GlobalFunction)
			return ((GlobalFunction)anEntity).isStatic();
		else
			return false;
	}

}
