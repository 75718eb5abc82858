/*
 * Decides whether an attribute or global variable is public, so one rule name covers both
 * object-oriented and procedural code.
 */
package com.allenex.infusion.plugins.core.filters.data;

import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.GlobalVariable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * For object-oriented code: the access specifier. For procedural code (C): the fact that a variable is “global” i.e. visible from everywhere.
 * 
 */
public class IsPublic extends FilteringRule
{
	private static final long serialVersionUID = 5850834394787803002L;

	/**
	 * Constructor
	 */
	public IsPublic()
	{
		super(new Descriptor("is public"
				, "For object-oriented code: the access specifier and for procedural code (C): the fact that a variable is “global” i.e. visible from everywhere [visibility]"
				, new String[] { "attribute", "variable" }));
	}

	@Override
	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		// An attribute answers from its own access specifier. Any entity that is neither an
		// Attribute nor a GlobalVariable is reported as not public.
		if (anEntity instanceof Attribute)
			return ((Attribute)anEntity).isPublic();
		else if (anEntity instanceof GlobalVariable)
		{
			// A global variable is public exactly when it is not static. This is the negation of
			// what the data-level private rule returns for the same variable.
			return !((GlobalVariable)anEntity).isStatic();
		}
		else
			return false;
	}

}
