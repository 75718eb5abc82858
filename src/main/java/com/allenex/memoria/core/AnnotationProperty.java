/*
 * Holds one member of an annotation type with its declared type, location and owning annotation;
 * the owner is set through setScope, which Annotation.addAnnotationProperty does, and it
 * determines the full name.
 */
package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

/**
 * A property (member) of an annotation type, with its type.
 */
public class AnnotationProperty extends NamedModelElement implements IEntityWithLocation
{
	private static final long serialVersionUID = -1694227281612931787L;

	private Annotation scope;
	private Type type;
	private Location location;

	public AnnotationProperty(String name)
	{
		super(name);
		setEntityType(EntityTypeManager.getEntityTypeForName("entity"));
	}

	@Override
	public Annotation getScope()
	{
		return scope;
	}

	public void setScope(Annotation scope)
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

	@Override
	public String getFullName()
	{
		// With no owner the full name is only the property name; with an owner whose full name is
		// "a.B", a property "value" gives "a.B.value".
		return (scope != null) ? scope.getFullName() + "." + getName() : getName();
	}
}
