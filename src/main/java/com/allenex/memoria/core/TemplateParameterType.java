package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

/**
 * A type parameter of a generic class (e.g. T); its ancestors are its bounds and its
 * instantiation types the type arguments given for it.
 */
public class TemplateParameterType extends DataAbstraction
{
	private static final long serialVersionUID = -6453580102431950960L;

	private ModelElementList<Type> instantiationTypes = new ModelElementList<Type>();

	public TemplateParameterType(String name)
	{
		super(name);
		setEntityType(EntityTypeManager.getEntityTypeForName("class"));
	}

	public ModelElementList<Type> getInstantiationTypes()
	{
		return instantiationTypes;
	}

	public void addInstantiationType(Type type)
	{
		// Each type is recorded once, even when several instances pass it for this parameter.
		if (!instantiationTypes.contains(type))
		{
			instantiationTypes.add(type);
		}
	}
}
