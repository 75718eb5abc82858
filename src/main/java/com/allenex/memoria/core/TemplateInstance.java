/*
 * Models one use of a generic class with concrete type arguments, which are kept in the order they
 * are added. It takes its file from the generic class and builds its full name from the class's
 * full name and each argument's full name.
 */
package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

/**
 * One use of a generic class with type arguments (e.g. List<String>).
 */
public class TemplateInstance extends DataAbstraction
{
	private static final long serialVersionUID = 7750390693046006420L;

	private GenericClass templateType;
	private ModelElementList<Type> typeInstantiations = new ModelElementList<Type>();

	public TemplateInstance(GenericClass templateType, String name)
	{
		super(name);
		this.templateType = templateType;
		setEntityType(EntityTypeManager.getEntityTypeForName("class"));
	}

	public GenericClass getTemplateType()
	{
		return templateType;
	}

	public ModelElementList<Type> getTypeInstantiations()
	{
		return typeInstantiations;
	}

	public void addTypeInstantiation(Type type)
	{
		typeInstantiations.add(type);
	}

	@Override
	public File getFile()
	{
		// An instance has no file of its own, so templateType must be non-null when this is
		// called.
		return templateType.getFile();
	}

	/**
	 * The generic class's full name followed by the type arguments, e.g. "java.util.List<String>".
	 */
	@Override
	public String getFullName()
	{
		StringBuilder fullName = new StringBuilder(templateType.getFullName()).append('<');
		// Arguments are separated by a comma with no space, as in "Map<K,V>". With no arguments,
		// the name ends in "<>".
		for (int i = 0; i < typeInstantiations.size(); i++)
		{
			if (i > 0)
			{
				fullName.append(',');
			}
			fullName.append(typeInstantiations.get(i).getFullName());
		}
		return fullName.append('>').toString();
	}
}
