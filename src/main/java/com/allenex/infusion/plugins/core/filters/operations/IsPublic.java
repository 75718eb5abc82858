package com.allenex.infusion.plugins.core.filters.operations;

import com.allenex.memoria.core.GlobalFunction;
import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * For object-oriented code: the access specifier. For procedural code (C): the fact that a function is “global” i.e. visible from everywhere.
 * 
 */
public class IsPublic extends FilteringRule
{
	private static final long serialVersionUID = 1143775185900795755L;

	/**
	 * Constructor
	 */
	public IsPublic()
	{
		super(new Descriptor("is public"
				, "For object-oriented code: the access specifier and or procedural code (C): the fact that a function is “global” i.e. visible from everywhere [visibility]"
				, new String[] { "method", "function" }));
	}

	@Override
	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		// Methods use their access specifier; a module function counts as public exactly when it
		// is not static.
		if (anEntity instanceof Method)
			return ((Method)anEntity).isPublic();
		else if (anEntity instanceof GlobalFunction)
		{
			// For functions this result is always the negation of what the operations "is private"
			// rule returns.
			return !((GlobalFunction)anEntity).isStatic();
		}
		else
			return false;
	}

}
