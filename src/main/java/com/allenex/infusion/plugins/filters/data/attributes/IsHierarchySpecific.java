/*
 * Filtering rule for attributes that accepts an entity exactly when it satisfies the "is
 * protected" condition.
 */
package com.allenex.infusion.plugins.filters.data.attributes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsHierarchySpecific extends FilteringRule
{
	public IsHierarchySpecific()
	{
		super(new Descriptor("is hierarchy specific", "attribute"));
	}
	
	/**
	 * Asks for a named condition instead of reading a boolean property, unlike the static-based
	 * attribute rules.
	 */
	public boolean applyFilterImpl(AbstractEntityInterface anAttribute)
	{
		return anAttribute.satisfiesCondition("is protected");
	}

}
