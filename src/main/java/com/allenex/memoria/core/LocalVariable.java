package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

/**
 * A local variable of a function; an exception parameter is the variable of a catch clause. Its
 * statute is the function's unless set.
 */
public class LocalVariable extends Variable
{
	private static final long serialVersionUID = 7012470744151452106L;

	private boolean isExParam = false;

	public LocalVariable(String name)
	{
		super(name);
		setEntityType(EntityTypeManager.getEntityTypeForName("local variable"));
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

	public boolean isExParam()
	{
		return isExParam;
	}

	public void setExParam()
	{
		isExParam = true;
	}

	@Override
	public int getStatute()
	{
		// A statute of 0 means it was never set, so the function's statute is used instead. For
		// example, a local of a library function reports 2. With no function it stays 0.
		if (super.getStatute() == 0 && getScope() != null)
		{
			return getScope().getStatute();
		}
		return super.getStatute();
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitLocalVar(this);
	}
}
