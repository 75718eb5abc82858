/*
 * Filtering rule for methods that passes when the "all derived overriding methods" relation from
 * uses() holds at least one element. It is built like IsBaseOverriding but uses a different
 * relation name.
 */
package com.allenex.infusion.plugins.filters.operations.methods;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsDerivedOverriding extends FilteringRule
{
	public IsDerivedOverriding()
	{
		super(new Descriptor("is derived overriding", "method"));
	}

	protected boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		// An empty result gives false.
		if(anEntity.uses("all derived overriding methods").size()>0) return true;
		
		return false;
	}

	private static final long serialVersionUID = 4699013460855796040L;
}
