package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * A source file: its full name is its path (relative to the project), its name the file name.
 * It holds the types declared at its top level and, for procedural code, one module with its
 * global functions and variables.
 */
public class File extends NamedModelElement implements TypeContainer
{
	private static final long serialVersionUID = -3309306546669419417L;

	static File unknownFile;

	private String fullName;
	private Package thePackage;
	private ModelElementList<Type> containedTypes = new ModelElementList<Type>();
	/**
	 * This mirrors containedTypes so duplicates can be checked by identity in constant time. The
	 * list keeps the order in which types were added.
	 */
	private Set<Type> containedTypeSet = Collections.newSetFromMap(new IdentityHashMap<Type, Boolean>());
	private Module module;
	private HashSet<Function> methodDefinitions = new HashSet<Function>();
	private ModelElementList<File> includes = new ModelElementList<File>();
	private ModelElementList<File> usedIncludeFiles = new ModelElementList<File>();
	private int numberOfLines;
	private int numberOfChars;
	private boolean unknown = false;

	public File(String fullName, String name)
	{
		super(name);
		this.fullName = fullName;
		setEntityType(EntityTypeManager.getEntityTypeForName("file"));
	}

	/**
	 * The file of the elements whose declaration is not among the analysed sources (libraries,
	 * unresolved names, primitive types).
	 */
	public static File getUnknownFile()
	{
		if (unknownFile == null)
		{
			unknownFile = new File("_unknown_file_", "_unknown_file_");
			unknownFile.unknown = true;
			// Statute 3 marks an element whose declaration is unknown.
			unknownFile.setStatute(3);
		}
		return unknownFile;
	}

	boolean isUnknown()
	{
		return unknown;
	}

	@Override
	public String getFullName()
	{
		return fullName;
	}

	public Package getPackage()
	{
		return thePackage;
	}

	public void setPackage(Package thePackage)
	{
		this.thePackage = thePackage;
	}

	@Override
	public Package getScope()
	{
		return thePackage;
	}

	public ModelElementList<Type> getContainedTypes()
	{
		return containedTypes;
	}

	/**
	 * Adds a type declared at the top level of this file; a type already here is not added again.
	 */
	public void addType(Type type)
	{
		// The set and the list stay in step only when types are added through this method, not
		// through getContainedTypes().
		if (containedTypeSet.add(type))
		{
			containedTypes.add(type);
		}
	}

	public boolean hasModule()
	{
		return module != null;
	}

	/**
	 * The module of this file, made on first use.
	 */
	public Module getModule()
	{
		if (module == null)
		{
			module = new Module(this);
			// The module copies the file's statute once, when it is made. Setting the file's
			// statute later does not reach the module.
			module.setStatute(getStatute());
		}
		return module;
	}

	/**
	 * The functions defined in this file whose declaration is elsewhere (e.g. C++ methods defined
	 * outside their class).
	 */
	public HashSet<Function> getMethodDefinitions()
	{
		return methodDefinitions;
	}

	/**
	 * The files this file includes (C/C++).
	 */
	public ModelElementList<File> getIncludes()
	{
		return includes;
	}

	/**
	 * The included files whose declarations this file uses (C/C++).
	 */
	public ModelElementList<File> getUsedIncludeFiles()
	{
		return usedIncludeFiles;
	}

	public int getNumberOfLines()
	{
		return numberOfLines;
	}

	public void setNumberOfLines(int numberOfLines)
	{
		this.numberOfLines = numberOfLines;
	}

	public int getNumberOfChars()
	{
		return numberOfChars;
	}

	public void setNumberOfChars(int numberOfChars)
	{
		this.numberOfChars = numberOfChars;
	}

	/**
	 * Every type declared in this file, also the nested ones and those declared in functions and
	 * attributes, each before the types declared in it, and the module.
	 */
	@Override
	protected Collection<? extends ModelElement> getContainedElements()
	{
		List<ModelElement> result = new ArrayList<ModelElement>();
		addTypes(result, containedTypes);
		// The walk does not create the module, so a file whose module was never requested
		// contributes none.
		if (module != null)
		{
			result.add(module);
		}
		return result;
	}

	/**
	 * Walks the types depth first, each type before its nested types. Those come before the types
	 * declared in its methods, then its attributes. A type that is not a ModelElement is skipped
	 * together with everything declared in it.
	 */
	private static void addTypes(List<ModelElement> result, Collection<Type> types)
	{
		for (Type type : types)
		{
			if (!(type instanceof ModelElement))
			{
				continue;
			}
			result.add((ModelElement) type);
			if (type instanceof DataAbstraction)
			{
				DataAbstraction dataAbstraction = (DataAbstraction) type;
				addTypes(result, dataAbstraction.getContainedTypes());
				for (Method method : dataAbstraction.getMethodList())
				{
					addTypes(result, method.getContainedTypes());
				}
				for (Attribute attribute : dataAbstraction.getAttributeList())
				{
					addTypes(result, attribute.getContainedTypes());
				}
			}
		}
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitFile(this);
	}
}
