package com.allenex.infusion.plugins.core.filters.data;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * A data (attribute or variable) that can't change its value.
 * 
 * 
 */
public class IsConstant extends FilteringRule
{
	private static final long serialVersionUID = 124826937423643703L;

	/**
	 * Constructor
	 */
	public IsConstant()
	{
		super(new Descriptor("is constant"
				, "A data (attribute or variable) that can't change its value. [role]"
				, new String[] { "attribute", "variable" }));
	}

	/* 
	 * Constant data is whatever is not regular data.
	 */
	@Override
	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		// The result depends on the rule registered under the name "is regular data", so renaming
		// that rule's descriptor silently changes what counts as constant.
		return anEntity.contradictsCondition("is regular data"); 
	}

}
