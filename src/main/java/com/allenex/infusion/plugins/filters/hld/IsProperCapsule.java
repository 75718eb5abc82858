/*
 * Filtering rule for classes and modules that rejects only one case: an entity that satisfies "is
 * class" and "is nested" and contradicts "is interface". Every other entity passes.
 */
package com.allenex.infusion.plugins.filters.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsProperCapsule extends FilteringRule
{
	public IsProperCapsule()
	{
		super(new Descriptor("is proper capsule", "", new String[]{"class","module"}));
	}

	private static final long serialVersionUID = -6151544890048834302L;


	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		// All three checks must hold to reject, so a nested interface and a class that does not
		// satisfy "is nested" both return true.
		if(anEntity.satisfiesCondition("is class") && anEntity.contradictsCondition("is interface") && anEntity.satisfiesCondition("is nested"))
		{
			return false;
		}
		return true;		
	}

}
