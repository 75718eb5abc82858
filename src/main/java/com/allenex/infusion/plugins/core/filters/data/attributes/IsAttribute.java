/*
 * Matches any entity whose runtime type is Attribute. Where the attribute is declared is not
 * checked.
 */
package com.allenex.infusion.plugins.core.filters.data.attributes;

import com.allenex.memoria.core.Attribute;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Attributes are data members inside classes.
 * 
 */
public class IsAttribute extends FilteringRule
{
	private static final long serialVersionUID = -6784216960835133186L;

	public IsAttribute()
	{
		super(new Descriptor("is attribute"
				, "attribute"));
	}
	
	/* 
	 * Actually we don't check the parent class...bah.
	 */
	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		// A null entity fails instanceof, so it yields false instead of an exception.
		return (anEntity instanceof Attribute);
	}
}
