/*
 * Holds a function's local variables and reports that function as its scope; its name derives from
 * the function's.
 */
package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

/**
 * The body of a function, also holding its local variables.
 */
public class FunctionBody extends Body
{
	private static final long serialVersionUID = -5796553606454785575L;

	private Function scope;
	private ModelElementList<LocalVariable> localVariables = new ModelElementList<LocalVariable>();

	public FunctionBody(Function scope)
	{
		super();
		this.scope = scope;
		setEntityType(EntityTypeManager.getEntityTypeForName("entity"));
	}

	@Override
	public Function getScope()
	{
		return scope;
	}

	public ModelElementList<LocalVariable> getLocalVarList()
	{
		return localVariables;
	}

	public void addLocalVar(LocalVariable localVariable)
	{
		// No duplicate check: adding the same variable twice lists it twice.
		localVariables.add(localVariable);
	}

	public String getName()
	{
		// A scope named main gives "body of main"; scope must be non-null here.
		return "body of " + scope.getName();
	}
}
