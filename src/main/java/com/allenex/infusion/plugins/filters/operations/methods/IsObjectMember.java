/*
 * Filtering rule for methods that passes when the "is static" boolean property is false, so
 * instance methods pass and static methods fail.
 */
package com.allenex.infusion.plugins.filters.operations.methods;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsObjectMember extends FilteringRule
{
	private static final long serialVersionUID = 8267163634247430178L;

	public IsObjectMember()
	{
		super(new Descriptor("is object member", " A method that can be used only via an object (i.e. non-static) [dynamicity]", "method"));
	}
	
	/**
	 * For any entity, this returns the exact negation of the method-level IsClassMember result.
	 */
	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		if(anEntity.getBooleanProperty("is static")) return false;
		else return true;
	}

}
