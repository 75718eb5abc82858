package com.allenex.infusion.plugins.traditionbreaker;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.metamodel.MetaModel;

/**
 * TraditionBreaker filter
 *
 */
public class TraditionBreaker extends FilteringRule {

	private static final long serialVersionUID = 8579081309699499011L;

	/**
	 * Constructor TraditionBreaker.
	 */
	public TraditionBreaker() {
		super(new Descriptor("Tradition Breaker", "class"));
	}

	/**
	 * Checks if class is affected by tradition breaker, i.e. it NOPs overridden methods or, in C++, inherits
	 * non-publicly from a base class.
	 *
	 * @param derivedClass
	 *            the derived class
	 * @return true, if class is affected by tradition breaker
	 */
	@Override
	protected boolean applyFilterImpl(final AbstractEntityInterface derivedClass) {

		// Either cause is enough on its own to flag the class.
		if (hasNOPINGMethods(derivedClass) || privateProtectedInheritance(derivedClass)) {
			return true;
		}

		return false;
	}

	private boolean privateProtectedInheritance(final AbstractEntityInterface aClass) {

		// Non-public inheritance is checked only for C++ models; for other languages it never
		// flags a class.
		if (!MetaModel.instance().isCpp()) {
			return false;
		}

		if (aClass.getGroup("all base classes nonpublicly inherited").size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Checks if class has more than one empty, non-abstract method overriding a base method.
	 *
	 * @param aClass
	 *            the class
	 * @return true, if class has such methods
	 */
	private boolean hasNOPINGMethods(final AbstractEntityInterface aClass) {

		// A class with no base model class cannot override anything, so the group queries are
		// skipped.
		if (aClass.getGroup("base model classes").size() == 0) {
			return false;
		}

		final GroupEntity troubleMakers = aClass.getGroup("regular methods").applyFilter("is empty").applyFilter(
				"is base overriding").applyFilter("not is abstract");
		// Strictly more than one method is needed; a single empty overrider does not flag the
		// class.
		if (troubleMakers.size() > 1) {
			return true;
		}
		return false;
	}
}
