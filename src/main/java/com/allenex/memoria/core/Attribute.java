/*
 * Models a class field as a variable whose scope is narrowed to a DataAbstraction, adding an
 * access mode and the types declared inside the field, which File walks when it lists a file's
 * types.
 */
package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

/**
 * An attribute (field) of a class, with the types declared in its initializer. Access modes:
 * 1 public, 2 protected, 3 package, 4 private.
 */
public class Attribute extends Variable implements TypeContainer
{
	private static final long serialVersionUID = 3940153540306651338L;

	/**
	 * Stays 0 until setAccessMode runs, and while it is 0 all four access tests return false.
	 */
	private int accessMode = 0;
	private ModelElementList<Type> containedTypes = new ModelElementList<Type>();

	public Attribute(String name)
	{
		super(name);
		setEntityType(EntityTypeManager.getEntityTypeForName("attribute"));
	}

	@Override
	public DataAbstraction getScope()
	{
		// The cast holds when the scope was set through setScope below; a scope of any other kind
		// makes this throw a ClassCastException.
		return (DataAbstraction) super.getScope();
	}

	public void setScope(DataAbstraction scope)
	{
		super.setScope(scope);
	}

	public void setAccessMode(int accessMode)
	{
		this.accessMode = accessMode;
	}

	public boolean isPublic()
	{
		return accessMode == 1;
	}

	public boolean isProtected()
	{
		return accessMode == 2;
	}

	public boolean isPackage()
	{
		return accessMode == 3;
	}

	public boolean isPrivate()
	{
		return accessMode == 4;
	}

	public ModelElementList<Type> getContainedTypes()
	{
		return containedTypes;
	}

	public void addType(Type type)
	{
		// A type already listed is skipped, so each type appears once.
		if (!containedTypes.contains(type))
		{
			containedTypes.add(type);
		}
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitAttribute(this);
	}
}
