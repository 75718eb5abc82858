/*
 * Filtering rule for methods that passes when the method satisfies either the "is protected" or
 * the "is abstract" condition. The attribute version checks protection only.
 */
package com.allenex.infusion.plugins.filters.operations.methods;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsHierarchySpecific extends FilteringRule
{
	public IsHierarchySpecific()
	{
		super(new Descriptor("is hierarchy specific", "method"));
	}
	
	public boolean applyFilterImpl(AbstractEntityInterface aMethod)
	{
		if (aMethod.satisfiesCondition("is protected") || aMethod.satisfiesCondition("is abstract")) return true;
		else return false;
	}
}
