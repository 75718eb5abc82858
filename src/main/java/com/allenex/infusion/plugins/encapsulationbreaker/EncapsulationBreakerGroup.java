/*
 * Registers the "encapsulation breaker group" for methods and functions: an operation's external
 * data accessed and external operations called, kept where "is model" and "is private" both pass.
 * EncapsulationBreaker compares its size with Threshold.MANY, and SeverityEncapsulationBreaker
 * grades that size.
 */
package com.allenex.infusion.plugins.encapsulationbreaker;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class EncapsulationBreakerGroup extends GroupBuilder{
	private static final long serialVersionUID = 5420433341962982879L;

	public EncapsulationBreakerGroup(){
		super("encapsulation breaker group","",new String[]{"method","function"});
	}
	
	@Override
	public ArrayList buildGroup(AbstractEntityInterface anOperation){
		return anOperation.getGroup("external data accessed").union(anOperation.getGroup("external operations called")).applyFilter("is model").applyFilter("is private").getElements();
	}
}
