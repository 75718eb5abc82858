/*
 * Decides whether a class has Refused Parent Bequest through a chain of checks that each return
 * false early. The class must have regular methods and base classes, and it must not be a dwarf,
 * meaning its method count, WOC and AMW all exceed their average thresholds. The base classes must
 * also offer enough hierarchy-specific members, and both BUR and BOvR must fall below
 * Threshold.ONE_QUARTER.
 */
package com.allenex.infusion.plugins.refusedparentbequest;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class RefusedParentBequest extends FilteringRule
{

	private static final long serialVersionUID = 4077161448209149025L;

	public RefusedParentBequest()
	{
		super(new Descriptor("Refused Parent Bequest",
				"Derived class that uses only sparsely or not at all the protected members inherited from the base class", //$NON-NLS-1$
				"class"));
	}

	protected boolean applyFilterImpl(AbstractEntityInterface aClass)
	{
		int nrOfRegularMethods = aClass.getGroup("regular methods").size();

		// A class with no regular methods is rejected before any metric or base-class lookup.
		if (nrOfRegularMethods == 0)
		{
			return false;
		}

		// The class must have base classes
		GroupEntity baseClasses = aClass.uses("base model classes");

		if (baseClasses.size() == 0)
		{
			return false;
		}

		// Check if it is not a dwarf class
		if (!childClassIsNotDwarf(aClass, nrOfRegularMethods))
		{
			return false;
		}
		return childClassIgnoresBequest(aClass, nrOfRegularMethods, baseClasses);

	}

	/**
	 * Returns true only if all three values strictly exceed their thresholds; a value equal to the
	 * average counts as a dwarf, so a class whose method count equals NOM_NOC_AVG is rejected.
	 */
	private boolean childClassIsNotDwarf(AbstractEntityInterface aClass, int nrOfRegularMethods)
	{
		// Should not be a dwarf

		if (nrOfRegularMethods <= Threshold.getThreshold("NOM_NOC_AVG"))
		{
			return false;
		}

		if (aClass.getNumericalPropertyAsDouble("WOC") <= Threshold.getThreshold("WOC_AVG"))
		{
			return false;
		}

		if (aClass.getNumericalPropertyAsDouble("AMW") <= Threshold.getThreshold("AMW_AVG"))
		{
			return false;
		}
		return true;
	}

	/**
	 * Requires enough base members first, then a low usage ratio, then a low overriding ratio; the
	 * first failed condition returns false.
	 */
	private boolean childClassIgnoresBequest(AbstractEntityInterface aClass, int nrOfRegularMethods, GroupEntity baseClasses)
	{
		if (!sufficientHierarchySpecificMembersToUse(aClass, baseClasses))
		{
			return false;
		}
		// BUR has to be low
		boolean lowUsageRatio = aClass.getNumericalPropertyAsDouble("BUR") < Threshold.ONE_QUARTER;
		if (!lowUsageRatio)
		{
			return false;
		}
		return lowOverridingRatio(aClass);
	}

	private boolean lowOverridingRatio(AbstractEntityInterface aClass)
	{
		// BOvR has to be low
		if (aClass.getNumericalPropertyAsDouble("BOvR") < Threshold.ONE_QUARTER)
		{
			return true;
		}
		return false;
	}

	/**
	 * Counts hierarchy-specific base methods first and only fetches attributes when methods alone
	 * do not exceed Threshold.MANY; the sum of both is then compared with the same strict bound.
	 */
	private boolean sufficientHierarchySpecificMembersToUse(AbstractEntityInterface aClass, GroupEntity baseClasses)
	{
		// There should be hierarchy specific members in the base classes such
		// that high usage could be expected
		GroupEntity hierarchySpecificMethods = baseClasses.contains("internal operations").applyFilter("is hierarchy specific");

		if (hierarchySpecificMethods.size() > Threshold.MANY)
		{
			return true;
		}
		else
		{
			GroupEntity hierarchySpecificAttributes = baseClasses.contains("internal data").applyFilter("is hierarchy specific");
			if (hierarchySpecificMethods.size() + hierarchySpecificAttributes.size() > Threshold.MANY)
			{
				return true;
			}
		}
		return false;
	}

}
