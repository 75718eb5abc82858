/*
 * Adds to a class its type parameters and the parameterizations of it used in the code; accept
 * routes it to visitGenericClass, whose default falls back to visitClass.
 */
package com.allenex.memoria.core;

/**
 * A class with type parameters; its template instances are the parameterizations used in the
 * code.
 */
public class GenericClass extends Class
{
	private static final long serialVersionUID = 3526431400125858153L;

	private ModelElementList<TemplateParameterType> templateParameters = new ModelElementList<TemplateParameterType>();
	private ModelElementList<TemplateInstance> templateInstances = new ModelElementList<TemplateInstance>();

	public GenericClass(String name)
	{
		super(name);
	}

	public ModelElementList<TemplateParameterType> getTemplateParameters()
	{
		return templateParameters;
	}

	public void addTemplateParameters(TemplateParameterType templateParameter)
	{
		// Parameters are kept unique by contains, that is by equals, so adding one twice keeps a
		// single entry.
		if (!templateParameters.contains(templateParameter))
		{
			templateParameters.add(templateParameter);
		}
	}

	public ModelElementList<TemplateInstance> getTemplateInstances()
	{
		return templateInstances;
	}

	public void addTemplateInstance(TemplateInstance templateInstance)
	{
		// Instances, unlike parameters, are appended without a duplicate check.
		templateInstances.add(templateInstance);
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitGenericClass(this);
	}
}
