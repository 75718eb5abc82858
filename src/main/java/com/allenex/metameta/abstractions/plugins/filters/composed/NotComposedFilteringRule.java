/*
 * Named "not " plus the wrapped rule's name and bound to the same entity types; the inherited
 * applyFilter first checks exclusions under this new name.
 */
package com.allenex.metameta.abstractions.plugins.filters.composed;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Holds exactly when the wrapped rule does not.
 */
public class NotComposedFilteringRule extends FilteringRule {

	private static final long serialVersionUID = 1L;

	private final FilteringRule rule;

	public NotComposedFilteringRule(FilteringRule rule) {
		super(new Descriptor("not " + rule.getName(), rule.getDescriptor().getEntityTypeNames()));
		this.rule = rule;
	}

	@Override
	protected boolean applyFilterImpl(AbstractEntityInterface anEntity) {
		// Goes through applyFilter, so an exclusion of the wrapped rule on a model element makes
		// it false and this rule true.
		return !rule.applyFilter(anEntity);
	}
}
