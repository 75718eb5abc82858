package com.allenex.memoria.core;

import java.io.Serializable;

/**
 * One direct inheritance of a type from a super type, with its access mode (1 public, 2 protected,
 * 4 private); Java inheritance is always public.
 */
public class InheritanceRelation implements Serializable
{
	private static final long serialVersionUID = 2713904623331069458L;

	private final DataAbstraction superClass;
	/**
	 * Mode 3 (package) has no check here. A mode other than 1, 2 or 4 makes all three checks
	 * false.
	 */
	private final int accessMode;

	public InheritanceRelation(DataAbstraction superClass, int accessMode)
	{
		this.superClass = superClass;
		this.accessMode = accessMode;
	}

	public DataAbstraction getSuperClass()
	{
		return superClass;
	}

	public boolean isPublic()
	{
		return accessMode == 1;
	}

	public boolean isProtected()
	{
		return accessMode == 2;
	}

	public boolean isPrivate()
	{
		return accessMode == 4;
	}
}
