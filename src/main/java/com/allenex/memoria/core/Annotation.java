package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

/**
 * An annotation type, with the properties declared in it or used on its instances.
 */
public class Annotation extends DataAbstraction
{
	private static final long serialVersionUID = 5017618911298433416L;

	/**
	 * Filled only through addAnnotationProperty, which keeps property names unique within this
	 * annotation.
	 */
	private ModelElementList<AnnotationProperty> annotationProperties = new ModelElementList<AnnotationProperty>();

	public Annotation(String name)
	{
		super(name);
		setEntityType(EntityTypeManager.getEntityTypeForName("annotation"));
	}

	public ModelElementList<AnnotationProperty> getAnnotationProperties()
	{
		return annotationProperties;
	}

	/**
	 * The property of this annotation with the given name, made and added on first use.
	 */
	public AnnotationProperty addAnnotationProperty(String name)
	{
		for (AnnotationProperty property : annotationProperties)
		{
			if (property.getName().equals(name))
			{
				return property;
			}
		}
		AnnotationProperty property = new AnnotationProperty(name);
		// The scope is set before the property is added, so its full name is qualified by this
		// annotation: "p.Ann" and "value" give "p.Ann.value".
		property.setScope(this);
		annotationProperties.add(property);
		return property;
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitAnnotation(this);
	}
}
