/*
 * Models one use of an annotation: the annotation itself, the element it is attached to, and the
 * values it gives, each value paired with a property object of that annotation. The annotated
 * element is set after construction and also serves as the scope, so getScope returns null until
 * setAnnotatedElement has been called.
 */
package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

/**
 * One use of an annotation on a class, method or attribute, with the property values it gives.
 */
public class AnnotationInstance extends ModelElement
{
	private static final long serialVersionUID = -2127924919012930312L;

	private Annotation annotation;
	private NamedModelElement annotatedElement;
	private ModelElementList<AnnotationPropertyValuePair> propertyValuePairs = new ModelElementList<AnnotationPropertyValuePair>();

	public AnnotationInstance(Annotation annotation)
	{
		super();
		this.annotation = annotation;
		setEntityType(EntityTypeManager.getEntityTypeForName("annotation instance"));
	}

	public Annotation getAnnotation()
	{
		return annotation;
	}

	public NamedModelElement getAnnotatedElement()
	{
		return annotatedElement;
	}

	public void setAnnotatedElement(NamedModelElement annotatedElement)
	{
		this.annotatedElement = annotatedElement;
	}

	@Override
	public NamedModelElement getScope()
	{
		return annotatedElement;
	}

	public ModelElementList<AnnotationPropertyValuePair> getPropertyValuePairs()
	{
		return propertyValuePairs;
	}

	/**
	 * Appends a new pair on every call without looking for an existing pair of the same property,
	 * so giving one property two values keeps both pairs.
	 */
	public void addAnotationProperyValuePair(AnnotationProperty property, String value)
	{
		propertyValuePairs.add(new AnnotationPropertyValuePair(property, value));
	}

	public String getName()
	{
		return "@" + annotation.getName();
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitAnnotationInstance(this);
	}
}
