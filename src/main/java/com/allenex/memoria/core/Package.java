package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

import java.util.Collection;

/**
 * A folder of source files (a Java package in one source folder); its name is the source folder
 * path followed by the package name.
 */
public class Package extends NamedModelElement
{
	private static final long serialVersionUID = 3375914223007311716L;

	static Package unknownPackage;

	private ModelElementList<File> files = new ModelElementList<File>();
	private Subsystem subsystem;
	private Namespace namespace;
	private boolean unknown = false;

	public Package(String name)
	{
		super(name);
		setEntityType(EntityTypeManager.getEntityTypeForName("package"));
	}

	/**
	 * The package of the files nobody knows, holding the unknown file.
	 */
	public static Package getUnknownPackage()
	{
		if (unknownPackage == null)
		{
			unknownPackage = new Package("_unknown_package_");
			unknownPackage.unknown = true;
			unknownPackage.setStatute(3);
			// The unknown file is linked both ways: it is added to this package and is given this
			// package as its own.
			unknownPackage.addFile(File.getUnknownFile());
			File.getUnknownFile().setPackage(unknownPackage);
		}
		return unknownPackage;
	}

	boolean isUnknown()
	{
		return unknown;
	}

	public ModelElementList<File> getFileList()
	{
		return files;
	}

	public void addFile(File file)
	{
		// Duplicates (by equals) are ignored, so each file is listed once.
		if (!files.contains(file))
		{
			files.add(file);
		}
	}

	public void setSubsystem(Subsystem subsystem)
	{
		this.subsystem = subsystem;
	}

	@Override
	public Subsystem getScope()
	{
		return subsystem;
	}

	/**
	 * The namespace made for this package, or the unknown namespace.
	 */
	Namespace getNamespace()
	{
		IModelRepository repository = ModelElementsRepository.getIModelRepository();
		// A found namespace is cached. The unknown package never looks one up, and without a
		// repository or system the unknown namespace is returned uncached, so a later call tries
		// again.
		if (namespace == null && !unknown && repository != null && repository.getSystem() != null)
		{
			for (Namespace candidate : repository.getSystem().getNamespaces())
			{
				// Calling equals on the package's own ID means a candidate with a null package ID
				// simply does not match.
				if (getElementID().equals(candidate.getPackageID()))
				{
					namespace = candidate;
					break;
				}
			}
		}
		return (namespace != null) ? namespace : Namespace.getUnknownNamespace();
	}

	/**
	 * The name that qualifies the types declared here: the name of the package's namespace (the
	 * language's package name), "" for the unknown package.
	 */
	String getQualifier()
	{
		if (unknown)
		{
			return "";
		}
		Namespace ownNamespace = getNamespace();
		// With no namespace found, the package's own name (source folder followed by package name)
		// is used.
		return ownNamespace.isUnknown() ? getName() : ownNamespace.getName();
	}

	@Override
	protected Collection<? extends ModelElement> getContainedElements()
	{
		// The live list is returned, not a copy.
		return files;
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitPackage(this);
	}
}
