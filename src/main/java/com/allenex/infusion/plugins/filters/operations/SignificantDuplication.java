/*
 * Filtering rule for methods and functions that adds three duplication properties, "IDUPLINES",
 * "EDUPLINES" and, for methods only, "HDUPLINES", and passes the entity when the sum is positive.
 */
package com.allenex.infusion.plugins.filters.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class SignificantDuplication extends FilteringRule
{

	private static final long serialVersionUID = -3240248520181555065L;

	public SignificantDuplication()
	{
		super(new Descriptor("Significant Duplication", "Method that has a significant amount of code duplication", new String[]{"method","function"}));
	}
	
	protected boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		// Each property value is cast to Double, so the stored value must be a Double object for
		// the cast to succeed.
		Double idup = (Double)anEntity.getProperty("IDUPLINES").getValue();
		// Starts at zero so that functions, which skip the hierarchy lookup, add nothing for it.
		Double hdup = new Double(0);
		// hierarchy duplication only applies to methods
		if (anEntity.hasEntityType("method")) hdup = (Double)anEntity.getProperty("HDUPLINES").getValue();
		Double edup = (Double)anEntity.getProperty("EDUPLINES").getValue();
		// For example, 0 + 0 + 4 gives 4 > 0, so the result is true, and all zeros give false.
		if(idup+hdup+edup>0) return true;
		else return false;
	}

}
