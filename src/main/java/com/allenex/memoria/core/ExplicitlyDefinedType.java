package com.allenex.memoria.core;

/**
 * A type declared by name somewhere: it has a scope it is declared in, a file (the unknown file
 * when its declaration is not among the analysed sources) and a location.
 */
public abstract class ExplicitlyDefinedType extends NamedModelElement implements Type, IEntityWithLocation
{
	private static final long serialVersionUID = -4218934412458612163L;

	private TypeContainer scope;
	private File file;
	private Location location;
	private NameRange nameRange;

	public ExplicitlyDefinedType(String name)
	{
		super(name);
	}

	@Override
	public TypeContainer getScope()
	{
		return scope;
	}

	public void setScope(TypeContainer scope)
	{
		this.scope = scope;
	}

	public File getFile()
	{
		// Never returns null. A type with no file is reported in the unknown file.
		return (file != null) ? file : File.getUnknownFile();
	}

	public void setFile(File file)
	{
		this.file = file;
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

	/**
	 * The name qualified by the element the type is declared in, or else by the package name of
	 * its file, e.g. "a.b.Outer.Inner".
	 */
	@Override
	public String getFullName()
	{
		// A File scope is skipped because a file's full name is its path. Otherwise a class C in
		// "src/a/C.java" would be named "src/a/C.java.C".
		if (scope instanceof NamedModelElement && !(scope instanceof File))
		{
			return ((NamedModelElement) scope).getFullName() + "." + getName();
		}
		Package thePackage = getFile().getPackage();
		String qualifier = (thePackage != null) ? thePackage.getQualifier() : "";
		// With no package, or an empty qualifier, the result is the bare name, e.g. "C".
		return (qualifier.length() > 0) ? qualifier + "." + getName() : getName();
	}
}
