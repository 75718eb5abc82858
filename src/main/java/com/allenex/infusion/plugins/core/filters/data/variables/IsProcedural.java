/*
 * Treats every global variable as belonging to the procedural realm, whatever its visibility or
 * finality.
 */
package com.allenex.infusion.plugins.core.filters.data.variables;

import com.allenex.memoria.core.GlobalVariable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Global variables in C.
 * 
 */
public class IsProcedural extends FilteringRule
{
	private static final long serialVersionUID = 8267163634247430178L;

	public IsProcedural()
	{
		super(new Descriptor("is procedural"
				, "Any module variable, as it belongs to the procedural realm [dynamicity]"
				, "variable"));
	}

	@Override
	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		// Only the runtime type is tested, so this gives the same answer as the "is variable" rule
		// for every entity. A null entity gives false.
		return (anEntity instanceof GlobalVariable);
	}
}
