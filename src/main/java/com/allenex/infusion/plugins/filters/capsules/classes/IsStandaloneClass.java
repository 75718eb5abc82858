package com.allenex.infusion.plugins.filters.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * A class that is not involved in inheritance hierarchies (either as baseclass,
 * nor as a subclass).
 * <ul>
 * <li>It is neither nested nor an interface</li>
 * <li>There is no non-nested base model class nor derived model class</li>
 * </ul>
 */
public class IsStandaloneClass extends FilteringRule {

	private static final long serialVersionUID = 8004486966326630964L;

	/**
	 * Constructor: creates a rule with name "is standalone class" and class as
	 * its entity parameter.
	 * 
	 */

	public IsStandaloneClass() {
		super(new Descriptor("is standalone class", "class"));
	}

	/**
	 * The method applies the current rule to an entity
	 * 
	 * @param anEntity
	 *            the entity to which the current rule is applied
	 * @return <code>true</code> if the entity matches the criteria of the
	 *         current rule, <code>false</code> otherwise
	 * 
	 */
	protected boolean applyFilterImpl(AbstractEntityInterface anEntity) {
		// Nested classes and interfaces are excluded whatever their hierarchy looks like.
		if (anEntity.getBooleanProperty("is nested"))
			return false;

		if (anEntity.getBooleanProperty("is interface"))
			return false;

		// Only non-nested relatives at any depth count, so a class whose only subclasses are
		// nested still counts as standalone.
		if (anEntity.getGroup("all base model classes").applyFilter(
				"not is nested").size() != 0)
			return false;

		if (anEntity.getGroup("all derived model classes").applyFilter(
				"not is nested").size() != 0)
			return false;
		else
			return true;
	}

}
