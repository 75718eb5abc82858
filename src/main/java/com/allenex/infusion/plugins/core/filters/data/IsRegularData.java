/*
 * Decides whether an attribute or variable can change its value. IsConstant returns the opposite
 * by contradicting "is regular data", so both rules rest on this one test.
 */
package com.allenex.infusion.plugins.core.filters.data;

import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.GlobalVariable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * A data (attribute or variable) that can change its value.
 * 
 */
public class IsRegularData extends FilteringRule
{
	private static final long serialVersionUID = 124826937423643703L;

	/**
	 * Constructor
	 */
	public IsRegularData()
	{
		super(new Descriptor("is regular data"
				, "A data (attribute or variable) that that is not constant. [role]"
				, new String[] { "attribute", "variable" }));
	}

	@Override
	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		if (anEntity instanceof Attribute)
		{
			Attribute attribute = (Attribute)anEntity;
			// A final attribute returns false here, and a non-final one falls through to the check
			// below.
			if (attribute.isFinal())
				return false;
		}
		
		// Any other entity kind counts as regular, as does any entity that is not a final
		// attribute or a final global variable.
		if(anEntity instanceof GlobalVariable)
			return !((GlobalVariable)anEntity).isFinal();
		else
			return true;
	}

}
