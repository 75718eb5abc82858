/*
 * Models one parameter of a function, whose statute it borrows until one is set on it.
 */
package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

/**
 * A parameter of a function. Its statute is the function's unless set.
 */
public class Parameter extends Variable
{
	private static final long serialVersionUID = -6315869914612409651L;

	public Parameter(String name)
	{
		super(name);
		setEntityType(EntityTypeManager.getEntityTypeForName("parameter"));
	}

	@Override
	public Function getScope()
	{
		return (Function) super.getScope();
	}

	public void setScope(Function scope)
	{
		super.setScope(scope);
	}

	@Override
	public int getStatute()
	{
		// Statute 0 means unset: an unset parameter of a function with statute 2 reports 2; with
		// no function it reports 0.
		if (super.getStatute() == 0 && getScope() != null)
		{
			return getScope().getStatute();
		}
		return super.getStatute();
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitParameter(this);
	}
}
