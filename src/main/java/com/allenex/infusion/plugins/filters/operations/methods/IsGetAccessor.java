/*
 * Filtering rule for methods that requires two things: a name starting with "get" or "Get", and a
 * true "is accessor" boolean property.
 */
package com.allenex.infusion.plugins.filters.operations.methods;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsGetAccessor extends FilteringRule
{
	public IsGetAccessor()
	{
		super(new Descriptor("is get accessor", "method"));
	}
	
	public boolean applyFilterImpl(AbstractEntityInterface aMethod)
	{
		// The prefix test is case-sensitive and runs first, so "getName" goes on to the property
		// check while "GETNAME" returns false at once.
		if (!aMethod.getName().startsWith("get") && !aMethod.getName().startsWith("Get")) return false;
		return aMethod.getBooleanProperty("is accessor");
	}
}
