/*
 * Counts an entity as a variable exactly when it is a GlobalVariable, so attributes never match.
 */
package com.allenex.infusion.plugins.core.filters.data.variables;

import com.allenex.memoria.core.GlobalVariable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/** {@link GlobalVariable} specific filtering rules.
 * 
 */
public class IsVariable extends FilteringRule
{
	private static final long serialVersionUID = 5850834394787803002L;

	public IsVariable()
	{
		super(new Descriptor("is variable"
				, "variable"));
	}

	@Override
	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		// Every other entity kind gives false, and so does null, because instanceof never matches
		// null.
		return (anEntity instanceof GlobalVariable);
	}
}
