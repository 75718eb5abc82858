/*
 * Filtering rule for methods and functions that passes an entity when its "LOCOMM" numerical
 * property, read as an integer, is above zero.
 */
package com.allenex.infusion.plugins.filters.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class HasComments extends FilteringRule
{
	public HasComments()
	{
		super(new Descriptor("has comments",new String[]{"method","function"}));
	}

	protected boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		// For example, 3 gives true, while 0 or any negative value gives false.
		if (anEntity.getNumericalPropertyAsInteger("LOCOMM") > 0) return true;
		
		return false;
	}
	
	private static final long serialVersionUID = -1535184776269910793L;

}
