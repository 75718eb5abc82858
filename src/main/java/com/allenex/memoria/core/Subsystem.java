package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

import java.util.Collection;

/**
 * A group of packages of a system, e.g. the folders a subsystem configuration names. Its name is
 * the given one prefixed by "subsystem_". A subsystem is regular code (statute 1) unless told
 * otherwise.
 */
public class Subsystem extends NamedModelElement
{
	private static final long serialVersionUID = -5926633218563307211L;

	static Subsystem unknownSubsystem;

	private ModelElementList<Package> packages;
	private System system;
	private boolean unknown = false;

	public Subsystem(String name, ModelElementList<Package> packages)
	{
		super(name);
		// A null list becomes an empty one; a given list is kept without copying, so the caller's
		// later changes to it show here.
		this.packages = (packages != null) ? packages : new ModelElementList<Package>();
		setEntityType(EntityTypeManager.getEntityTypeForName("subsystem"));
		// Set after construction; the unknown subsystem replaces it with 3.
		setStatute(1);
	}

	/**
	 * The subsystem of the packages nobody knows, holding the unknown package.
	 */
	public static Subsystem getunknownSubsystem()
	{
		if (unknownSubsystem == null)
		{
			// Stored without the prefix, so it reads back as "subsystem_unknown_subsystem".
			unknownSubsystem = new Subsystem("unknown_subsystem", new ModelElementList<Package>());
			unknownSubsystem.unknown = true;
			unknownSubsystem.setStatute(3);
			unknownSubsystem.addPackage(Package.getUnknownPackage());
			Package.getUnknownPackage().setSubsystem(unknownSubsystem);
		}
		return unknownSubsystem;
	}

	boolean isUnknown()
	{
		return unknown;
	}

	@Override
	public String getName()
	{
		// The prefix is added on every read and never stored, so setName takes the bare name; e.g.
		// "core" reads as "subsystem_core".
		return "subsystem_" + super.getName();
	}

	public ModelElementList<Package> getPackages()
	{
		return packages;
	}

	public void addPackage(Package aPackage)
	{
		// Duplicates (by equals) are ignored.
		if (!packages.contains(aPackage))
		{
			packages.add(aPackage);
		}
	}

	public System getSystem()
	{
		return system;
	}

	public void setSystem(System system)
	{
		this.system = system;
	}

	@Override
	public System getScope()
	{
		return system;
	}

	@Override
	protected Collection<? extends ModelElement> getContainedElements()
	{
		return packages;
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitSubsystem(this);
	}
}
