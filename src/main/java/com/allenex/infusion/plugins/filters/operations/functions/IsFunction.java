/*
 * Filtering rule for functions that decides by runtime type alone, passing an entity only when it
 * is an instance of GlobalFunction.
 */
package com.allenex.infusion.plugins.filters.operations.functions;

import com.allenex.memoria.core.GlobalFunction;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsFunction extends FilteringRule

{
	public IsFunction()
	{
		super(new Descriptor("is function","function"));
	}
	
	/**
	 * A null entity fails the instanceof test and yields false instead of throwing.
	 */
	protected boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		return (anEntity instanceof GlobalFunction);
		
	}
	
	private static final long serialVersionUID = -7552419833855730469L;



}
