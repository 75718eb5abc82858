package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

import java.util.ArrayList;

/**
 * The calls one body makes to one function, one location per call site.
 */
public class Call extends ModelElement
{
	/**
	 * Every Call carries a fixed serialVersionUID, so changing its fields can break reading back
	 * models stored earlier.
	 */
	private static final long serialVersionUID = -4418474226416155306L;

	private Function function;
	private Body scope;
	/**
	 * Holds one location per call site, so getCount is always the size of this list.
	 */
	private ArrayList<Location> instances = new ArrayList<Location>();

	public Call(Function function, Body scope)
	{
		super();
		this.function = function;
		this.scope = scope;
		setEntityType(EntityTypeManager.getEntityTypeForName("entity"));
	}

	public Function getFunction()
	{
		return function;
	}

	@Override
	public Body getScope()
	{
		return scope;
	}

	/**
	 * The body the calls are made from, the same as the scope.
	 */
	public Body getBody()
	{
		return scope;
	}

	public void addInstance(Location location)
	{
		// Nothing checks for duplicates, so a location added twice counts as two call sites.
		instances.add(location);
	}

	/**
	 * The number of call sites.
	 */
	public int getCount()
	{
		return instances.size();
	}

	public ArrayList<Location> getInstanceList()
	{
		// This returns the list itself, so adding through it also changes getCount.
		return instances;
	}

	public String getName()
	{
		return "call of " + function.getName();
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitCall(this);
	}
}
