/*
 * Reports whether an attribute has Java package (default) access by asking the attribute itself.
 */
package com.allenex.infusion.plugins.core.filters.data.attributes;

import com.allenex.memoria.core.Attribute;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * The java access-specifier for attributes. 
 * 
 */
public class IsPackage extends FilteringRule
{
	private static final long serialVersionUID = -6784216960835133186L;

	public IsPackage()
	{
		super(new Descriptor("is package"
				, "The java access-specifier [visibility]"
				, "attribute"));
	}
	
	
	/* 
	 * Actually we don't check the parent class...bah.
	 */
	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		// The entity must be an Attribute, because any other type makes this cast throw
		// ClassCastException. The data-level rules return false in that case instead.
		return ((Attribute)anEntity).isPackage();
	}
}
