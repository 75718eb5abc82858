package com.allenex.infusion.plugins.filters.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * An abstract interface that does not participate in a relation with other
 * interfaces.
 * <ul>
 * <li>It is an interface</li>
 * <li>No base model interface</li>
 * <li>No derived model interface</li>
 * </ul>
 */
public class IsStandaloneInterface extends FilteringRule {

	private static final long serialVersionUID = 2057537012422296778L;

	/**
	 * Constructor: creates a rule with name "is standalone interface" and
	 * class as its entity parameter.
	 * 
	 */
	public IsStandaloneInterface() {
		super(new Descriptor("is standalone interface", "class"));
	}

	/**
	 * The method applies the current rule to an entity
	 * 
	 * @param anEntity
	 *            the entity to which the current rule is applied
	 * @return <code>true</code> if the entity matches the criteria of the
	 *         current rule, <code>false</code> otherwise
	 */

	protected boolean applyFilterImpl(AbstractEntityInterface anEntity) {
		// This uses contradictsCondition, not a negated getBooleanProperty as the other rules do,
		// so the result depends on how that method treats an unset property.
		if (anEntity.contradictsCondition("is interface"))
			return false;

		if (anEntity.getGroup("base model interfaces").size() != 0)
			return false;

		// Both direct directions have to be empty for the interface to match.
		if (anEntity.getGroup("derived model interfaces").size() != 0)
			return false;
		else
			return true;
	}
}
