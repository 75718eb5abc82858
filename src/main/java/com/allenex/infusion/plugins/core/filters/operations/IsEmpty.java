package com.allenex.infusion.plugins.core.filters.operations;

import com.allenex.memoria.core.Function;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * A method or function whose body has no statements.
 * 
 */
public class IsEmpty extends FilteringRule
{
	private static final long serialVersionUID = 867322544494740981L;
	
	/**
	 * Constructor
	 */
	public IsEmpty()
	{
		super(new Descriptor("is empty"
				, new String[] { "method", "function" }));
	}

	/* 
	 * A function without a body is not considered empty.
	 */
	@Override
	protected boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		// The cast has no type check, so the caller must pass a method or function.
		Function function = (Function)anEntity;
		// A function with no body, such as a declaration, returns false instead of being reported
		// as empty.
		if (function.getBody() == null)
			return false;
		
		if (function.getBody().getNumberOfStatements() == 0)
			return true;
		
		else
			return false;
	}

}
