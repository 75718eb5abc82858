package com.allenex.infusion.plugins.core.filters.data;

import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.GlobalVariable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * For object-oriented code: the access specifier; for procedural code (C): the fact that a variable is only visible within their definition module (static keyword).
 * 
 */
public class IsPrivate extends FilteringRule
{
	private static final long serialVersionUID = 5850834394787803002L;

	/**
	 * Constructor
	 */ 
	public IsPrivate()
	{
		// The last argument lists the entity kinds this rule applies to; the text in brackets
		// names the category it is grouped under.
		super(new Descriptor("is private"
				, "For object-oriented code: the access specifier, and for procedural code (C): the fact that a variable is only visible within their definition module (static keyword) [visibility]"
				, new String[] { "attribute", "variable" }));
	}

	@Override
	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		
		// Attributes use their access specifier and module variables use the static keyword; any
		// other entity kind is never private.
		if (anEntity instanceof Attribute)
			return ((Attribute)anEntity).isPrivate();
		else if (anEntity instanceof GlobalVariable)
			return ((GlobalVariable)anEntity).isStatic();
		else
			return false;
	}

}
