/*
 * Filtering rule for classes that accepts interfaces outright and otherwise accepts a class only
 * when its "is nested" boolean property is false.
 */
package com.allenex.infusion.plugins.filters.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsproperClass extends FilteringRule
{

	private static final long serialVersionUID = -8407409256034468667L;

	public IsproperClass()
	{
		super(new Descriptor("is proper class", "", new String[]{"class"}));
	}
	
	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		// Because the interface test runs first, a nested interface still passes.
		if(anEntity.satisfiesCondition("is interface")) return true;
		else return !anEntity.getBooleanProperty("is nested");
	}

}
