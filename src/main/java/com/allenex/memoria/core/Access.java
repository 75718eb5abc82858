package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

import java.util.ArrayList;

/**
 * The accesses one body makes to one variable, one location per access, each a read or a
 * write.
 */
public class Access extends ModelElement
{
	private static final long serialVersionUID = 1567309862311045426L;

	/** Kind of an access instance: the variable is read. */
	public static final int READ = 1;
	/** Kind of an access instance: the variable is written. */
	public static final int WRITE = 2;

	private Variable variable;
	private Body scope;
	/**
	 * instances holds every location, and readInstances and writeInstances split it, so their
	 * sizes add up to getCount.
	 */
	private ArrayList<Location> instances = new ArrayList<Location>();
	private ArrayList<Location> readInstances = new ArrayList<Location>();
	private ArrayList<Location> writeInstances = new ArrayList<Location>();

	public Access(Variable variable, Body scope)
	{
		super();
		this.variable = variable;
		this.scope = scope;
		setEntityType(EntityTypeManager.getEntityTypeForName("entity"));
	}

	public Variable getVariable()
	{
		return variable;
	}

	@Override
	public Body getScope()
	{
		return scope;
	}

	/**
	 * The body the accesses are made from, the same as the scope.
	 */
	public Body getBody()
	{
		return scope;
	}

	/**
	 * Adds one access at the given location; kind is WRITE (2) for a write, anything else counts as
	 * a read.
	 */
	public void addInstance(Location location, int kind)
	{
		instances.add(location);
		// Any kind other than 2, including 0 or an unknown value, is recorded as a read.
		if (kind == WRITE)
		{
			writeInstances.add(location);
		}
		else
		{
			readInstances.add(location);
		}
	}

	/**
	 * The number of accesses.
	 */
	public int getCount()
	{
		return instances.size();
	}

	/**
	 * The live list is returned. Adding to it directly bypasses the read/write split.
	 */
	public ArrayList<Location> getInstanceList()
	{
		return instances;
	}

	public ArrayList<Location> getReadInstanceList()
	{
		return readInstances;
	}

	public ArrayList<Location> getWriteInstanceList()
	{
		return writeInstances;
	}

	public String getName()
	{
		return "access of " + variable.getName();
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitAccess(this);
	}
}
