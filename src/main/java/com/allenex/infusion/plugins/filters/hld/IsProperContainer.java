/*
 * Filtering rule for methods and attributes that judges the entity by its owning class from
 * belongsTo("class"). A missing container, or one that contradicts "is class", fails; interfaces
 * pass; other classes pass only when not nested.
 */
package com.allenex.infusion.plugins.filters.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsProperContainer extends FilteringRule
{

	private static final long serialVersionUID = -8740870182175227101L;
	
	public IsProperContainer()
	{
		super(new Descriptor("is proper container", "",new String[]{"method","attribute"}));
	}

	public boolean applyFilterImpl(AbstractEntityInterface anEntity)
	{
		AbstractEntityInterface container=anEntity.belongsTo("class");
		if(container==null) return false;
		if(container.contradictsCondition("is class")) return false;
		// The interface check comes before the nesting check, so a container that is a nested
		// interface still passes.
		if(container.satisfiesCondition("is interface")) return true;
		else return !container.getBooleanProperty("is nested");
	}
}
