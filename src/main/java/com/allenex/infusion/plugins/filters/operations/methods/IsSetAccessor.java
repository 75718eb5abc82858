/*
 * Filtering rule for methods that requires a name starting with "set" or "Set" and a true "is
 * accessor" boolean property.
 */
package com.allenex.infusion.plugins.filters.operations.methods;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsSetAccessor extends FilteringRule
{
	public IsSetAccessor()
	{
		super(new Descriptor("is set accessor", "method"));
	}
	
	public boolean applyFilterImpl(AbstractEntityInterface aMethod)
	{
		// The case-sensitive prefix test runs first, so "settle" passes it and the property
		// decides, while "SETVALUE" returns false at once.
		if (!aMethod.getName().startsWith("set") && !aMethod.getName().startsWith("Set")) return false;
		return aMethod.getBooleanProperty("is accessor");
	}
}
