package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

/**
 * A class, interface or enum.
 */
public class Class extends DataAbstraction
{
	private static final long serialVersionUID = -1051766007183575385L;

	static Class unknownClass;

	private boolean unknown = false;
	private boolean isStructure = false;

	public Class(String name)
	{
		super(name);
		setEntityType(EntityTypeManager.getEntityTypeForName("class"));
	}

	/**
	 * The class of the members whose declaring type is not known, in the unknown file.
	 */
	public static Class getUnknownClass()
	{
		// The unknown class is made on the first call and then shared. It is registered in the
		// unknown file only at that point.
		if (unknownClass == null)
		{
			unknownClass = new Class("_unknown_");
			unknownClass.unknown = true;
			// Statute 3 marks an element whose declaration is unknown.
			unknownClass.setStatute(3);
			unknownClass.setScope(File.getUnknownFile());
			unknownClass.setFile(File.getUnknownFile());
			File.getUnknownFile().addType(unknownClass);
		}
		return unknownClass;
	}

	boolean isUnknown()
	{
		return unknown;
	}

	/**
	 * True for a C/C++ struct.
	 */
	public boolean isStructure()
	{
		return isStructure;
	}

	public void setStructure()
	{
		isStructure = true;
	}

	/**
	 * The namespace of the package the class is declared in, or the unknown namespace.
	 */
	public Namespace getNamespace()
	{
		// getFile falls back to the unknown file and never returns null, so only the package has
		// to be checked.
		Package thePackage = getFile().getPackage();
		return (thePackage != null) ? thePackage.getNamespace() : Namespace.getUnknownNamespace();
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitClass(this);
	}
}
