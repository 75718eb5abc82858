/*
 * Holds what every kind of variable shares: the declaring scope, the declared type, the source
 * location and name range, static and final flags that can only be turned on, and the accesses
 * recorded against it.
 */
package com.allenex.memoria.core;

/**
 * An attribute, global variable, parameter or local variable: its type and the accesses made to
 * it.
 */
public abstract class Variable extends NamedModelElement implements IEntityWithLocation
{
	private static final long serialVersionUID = -1419606227225216807L;

	/**
	 * Only subclasses set this. getFullName qualifies the name with it when it is a named element.
	 */
	private ModelElement scope;
	private Type type;
	private Location location;
	private NameRange nameRange;
	private boolean isStatic = false;
	private boolean isFinal = false;
	private ModelElementList<Access> accesses = new ModelElementList<Access>();

	public Variable(String name)
	{
		super(name);
	}

	@Override
	public ModelElement getScope()
	{
		return scope;
	}

	protected void setScope(ModelElement scope)
	{
		this.scope = scope;
	}

	public Type getType()
	{
		return type;
	}

	public void setType(Type type)
	{
		this.type = type;
	}

	public Location getLocation()
	{
		return location;
	}

	public void setLocation(Location location)
	{
		this.location = location;
	}

	public NameRange getNameRange()
	{
		return nameRange;
	}

	public void setNameRange(NameRange nameRange)
	{
		this.nameRange = nameRange;
	}

	public boolean isStatic()
	{
		return isStatic;
	}

	/**
	 * The flag can only be turned on; nothing here clears it, and the same holds for setFinal.
	 */
	public void setStatic()
	{
		isStatic = true;
	}

	public boolean isFinal()
	{
		return isFinal;
	}

	public void setFinal()
	{
		isFinal = true;
	}

	/**
	 * The accesses made to this variable.
	 */
	public ModelElementList<Access> getAccessList()
	{
		return accesses;
	}

	public void addAccess(Access access)
	{
		// Each call appends, so an access added twice is listed twice.
		accesses.add(access);
	}

	/**
	 * The name qualified by the scope, e.g. "a.b.C.x" or "a.b.C.m(int).i".
	 */
	@Override
	public String getFullName()
	{
		// A null scope, or one that is not a named element, fails this test, and the bare name
		// such as "x" is returned.
		if (scope instanceof NamedModelElement)
		{
			return ((NamedModelElement) scope).getFullName() + "." + getName();
		}
		return getName();
	}
}
