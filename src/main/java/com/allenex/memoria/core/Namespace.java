package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

/**
 * A language namespace (a Java package name), made for the package whose ID it keeps. The
 * parent namespace is the one named by the name without its last part, when the system has it.
 */
public class Namespace extends NamedModelElement
{
	private static final long serialVersionUID = -8170722209391437470L;

	static Namespace unknownNamespace;

	private Long packageID;
	private Namespace parentNamespace;
	private boolean unknown = false;

	public Namespace(Long packageID, String name)
	{
		super(name);
		this.packageID = packageID;
		setEntityType(EntityTypeManager.getEntityTypeForName("namespace"));
	}

	private Namespace(String name)
	{
		// Package ID -1 as well, so no real package's ID matches this namespace in
		// Package.getNamespace.
		super(Long.valueOf(-1), name);
		this.packageID = Long.valueOf(-1);
		setEntityType(EntityTypeManager.getEntityTypeForName("namespace"));
	}

	/**
	 * The parent of the namespaces that have none. It may be made at any time (e.g. while a model
	 * is exported), so it takes the element ID -1 instead of one from the sequence.
	 */
	public static Namespace getUnknownNamespace()
	{
		if (unknownNamespace == null)
		{
			unknownNamespace = new Namespace("_unknown_namespace_");
			// The unknown flag makes Package.getQualifier fall back to the package's own name.
			unknownNamespace.unknown = true;
			unknownNamespace.setStatute(3);
		}
		return unknownNamespace;
	}

	boolean isUnknown()
	{
		return unknown;
	}

	public Long getPackageID()
	{
		return packageID;
	}

	public Namespace getParentNamespace()
	{
		// Never null: a namespace without a parent reports the unknown namespace here, while
		// getScope returns null for it.
		return (parentNamespace != null) ? parentNamespace : getUnknownNamespace();
	}

	void setParentNamespace(Namespace parentNamespace)
	{
		this.parentNamespace = parentNamespace;
	}

	/**
	 * True when the other namespace's name is this name followed by one more part.
	 */
	boolean isParentOf(Namespace other)
	{
		String otherName = other.getName();
		int lastDot = otherName.lastIndexOf('.');
		// E.g. "a.b" is the parent of "a.b.c" but not of "a.bc" or "a.b.c.d". A name with no dot,
		// or with its only dot first, gets no parent, and an empty name is never a parent.
		return lastDot > 0 && getName().length() > 0 && otherName.substring(0, lastDot).equals(getName());
	}

	@Override
	public Namespace getScope()
	{
		return parentNamespace;
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitNamespace(this);
	}
}
