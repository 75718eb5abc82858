/*
 * Filtering rule for methods that passes only when the method contradicts both the "is creational
 * method" and the "is accessor" conditions.
 */
package com.allenex.infusion.plugins.filters.operations.methods;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsRegularMethod extends FilteringRule
{
	public IsRegularMethod()
	{
		super(new Descriptor("is regular method", "", "method"));
	}
	
	public boolean applyFilterImpl(AbstractEntityInterface aMethod)
	{
		// Both contradictions are needed, so a method that fails to contradict either condition is
		// not regular.
		if (aMethod.contradictsCondition("is creational method") && aMethod.contradictsCondition("is accessor")) return true;
		else return false;
	}
}
