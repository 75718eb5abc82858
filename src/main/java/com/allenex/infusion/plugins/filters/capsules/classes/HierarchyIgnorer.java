package com.allenex.infusion.plugins.filters.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * A non-abstract class that has base classes (DIT greater than 0) but neither
 * overrides any base class method nor has any of its methods overridden in
 * derived classes.
 */
public class HierarchyIgnorer extends FilteringRule {

	private static final long serialVersionUID = -8684722390920535132L;

	/**
	 * Constructor: creates a rule with name "hierarchy ignorer" and class as
	 * its entity parameter.
	 * 
	 */

	public HierarchyIgnorer() {
		super(new Descriptor("hierarchy ignorer", "class"));
	}

	/**
	 * An implementation of the rule, checking if the class matches the rule.
	 * 
	 * @param aClass
	 *            the entity to be checked.
	 * 
	 */

	protected boolean applyFilterImpl(AbstractEntityInterface aClass) {
		// Abstract classes never match, whatever their hierarchy looks like.
		if (aClass.getBooleanProperty("is abstract"))
			return false;

		// A DIT of 0 or less means there is no base class, so there is no hierarchy to ignore.
		if (aClass.getNumericalPropertyAsDouble("DIT") <= 0.0)
			return false;

		GroupEntity baseOvr = aClass
				.getGroup("all base overridden methods");
		GroupEntity derivOvr = aClass
				.getGroup("all derived overriding methods");

		// An overridden base method or an overriding derived method means the class takes part in
		// its hierarchy.
		if (baseOvr.size() + derivOvr.size() > 0)
			return false;

		return true;
	}

}
