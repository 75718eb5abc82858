package com.allenex.metameta.abstractions.plugins.filters.composed;

import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class NotComposedFilteringRule extends FilteringRule {
	private static final long serialVersionUID = 1L;
	public NotComposedFilteringRule(FilteringRule r) { super(null); }
}
