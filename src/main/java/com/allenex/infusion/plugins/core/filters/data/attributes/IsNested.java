package com.allenex.infusion.plugins.core.filters.data.attributes;

import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.File;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * An attribute defined in an nested class.
 * 
 */
public class IsNested extends FilteringRule
{
	private static final long serialVersionUID = 124826937423643703L;

	/**
	 * Constructor
	 */
	public IsNested()
	{
		// Declared for "attribute" only, which matches the unchecked cast in the filter.
		super(new Descriptor("is nested"
				, "An attribute defined in an nested class [visibility]"
				, "attribute"));
	}

	/* 
	 * The declaring class is nested when its own scope is not a file.
	 */
	@Override
	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		// The cast has no type check, so the rule expects only attributes; it reads the scope of
		// the attribute's declaring class, which must not be null.
		return !(((Attribute)anEntity).getScope().getScope() instanceof File);
	}

}
