package com.allenex.metameta.abstractions.plugins.filters;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.abstractions.plugins.Descriptor;

public class FilteringRule extends AbstractPlugin {
	private static final long serialVersionUID = 1L;
	public FilteringRule(Descriptor d) { super(d); }
	protected boolean applyFilterImpl(AbstractEntityInterface anEntity) { return false; }
}
