/*
 * Matches global variables that can be seen from every module, meaning those not declared static.
 */
package com.allenex.infusion.plugins.core.filters.data.variables;

import com.allenex.memoria.core.GlobalVariable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/** {@link GlobalVariable} specific filtering rules. Global (public) variables in C.
 * 
 */
public class IsGlobal extends FilteringRule
{
	private static final long serialVersionUID = 5850834394787803002L;

	public IsGlobal()
	{
		super(new Descriptor("is global"
				, " For procedural code (C): the fact that a variable is “global” i.e. visible from everywhere [visibility]"
				, "variable"));
	}

	@Override
	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		// Attributes are not considered here, unlike in the data-level public rule, so any
		// non-GlobalVariable entity gives false.
		if (anEntity instanceof GlobalVariable)
		{
			// A static GlobalVariable gives false, and a non-static one gives true.
			return !((GlobalVariable)anEntity).isStatic();
		}
		else
			return false;
	}
}
