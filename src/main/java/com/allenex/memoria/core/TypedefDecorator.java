/*
 * Models a typedef: a named type that keeps the type it renames, reachable through
 * getDecoratedType, and that visitors reach through visitTypedefDecorator.
 */
package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

/**
 * Another name for a type (a C/C++ typedef).
 */
public class TypedefDecorator extends DataAbstraction
{
	private static final long serialVersionUID = -243064932432617547L;

	private Type decoratedType;

	public TypedefDecorator(String name, Type decoratedType)
	{
		super(name);
		this.decoratedType = decoratedType;
		// Registered under the "class" entity type, so the plugins for classes apply to it.
		setEntityType(EntityTypeManager.getEntityTypeForName("class"));
	}

	public Type getDecoratedType()
	{
		return decoratedType;
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitTypedefDecorator(this);
	}
}
