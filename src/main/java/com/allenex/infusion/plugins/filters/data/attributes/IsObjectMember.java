/*
 * Filtering rule for attributes that passes when the "is static" boolean property is false, the
 * complement of the attribute-level IsClassMember rule.
 */
package com.allenex.infusion.plugins.filters.data.attributes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsObjectMember extends FilteringRule
{
	private static final long serialVersionUID = 8267163634247430178L;

	public IsObjectMember()
	{
		super(new Descriptor("is object member", " An attribute that can be used only via an object (i.e. non-static) [dynamicity]", "attribute"));
	}
	
	/**
	 * For example, an instance field with "is static" false gives true, and a static counter field
	 * gives false.
	 */
	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		if(anEntity.getBooleanProperty("is static")) return false;
		else return true;
	}

}
