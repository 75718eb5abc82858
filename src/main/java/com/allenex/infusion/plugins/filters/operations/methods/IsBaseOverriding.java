/*
 * Filtering rule for methods that passes when the "all base overridden methods" relation returned
 * by uses() holds at least one element.
 */
package com.allenex.infusion.plugins.filters.operations.methods;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsBaseOverriding extends FilteringRule
{
	public IsBaseOverriding()
	{
		super(new Descriptor("is base overriding", "method"));
	}

	protected boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		// An empty result gives false.
		if(anEntity.uses("all base overridden methods").size()>0) return true;
		
		return false;
	}
}
