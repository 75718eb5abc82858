/*
 * Models a built-in type such as int as a named type that visitors reach through visitPrimitive.
 */
package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

/**
 * A primitive type of the language (int, boolean, void, ...).
 */
public class Primitive extends ExplicitlyDefinedType
{
	private static final long serialVersionUID = -4765127460738593151L;

	public Primitive(String name)
	{
		super(name);
		// It takes the "class" entity type, so the plugins registered for classes apply to it.
		setEntityType(EntityTypeManager.getEntityTypeForName("class"));
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitPrimitive(this);
	}
}
