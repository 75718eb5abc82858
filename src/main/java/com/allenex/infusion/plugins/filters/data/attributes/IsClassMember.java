/*
 * Filtering rule for attributes that returns the "is static" boolean property unchanged, so static
 * attributes pass and instance attributes fail.
 */
package com.allenex.infusion.plugins.filters.data.attributes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsClassMember extends FilteringRule
{
	private static final long serialVersionUID = 8267163634247430178L;

	public IsClassMember()
	{
		super(new Descriptor("is class member", " An attribute that can be used at the class level, not necessarily via an object (i.e. static) [dynamicity]", "attribute"));
	}
	
	/**
	 * This is the exact opposite of the attribute-level IsObjectMember rule, which negates the
	 * same property.
	 */
	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		return anEntity.getBooleanProperty("is static");	
	}

}
