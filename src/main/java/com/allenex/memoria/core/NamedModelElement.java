package com.allenex.memoria.core;

/**
 * A model element that has a name; its full name qualifies the name with the enclosing elements.
 */
public abstract class NamedModelElement extends ModelElement
{
	private static final long serialVersionUID = 2860208316931087137L;

	private String name;
	private ModelElementList<AnnotationInstance> annotationInstances;

	public NamedModelElement(String name)
	{
		super();
		this.name = name;
	}

	/**
	 * Used by elements with a fixed ID (the system's 0, the placeholders' -1) instead of one from
	 * the sequence.
	 */
	NamedModelElement(Long elementID, String name)
	{
		super(elementID);
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getFullName()
	{
		return getName();
	}

	/**
	 * The annotation instances on this element.
	 */
	public ModelElementList<AnnotationInstance> getAnnotations()
	{
		// With no annotations yet, a new empty list is returned on each call; adding to it does
		// not reach the element, so use addAnnotationInstance.
		return (annotationInstances != null) ? annotationInstances : new ModelElementList<AnnotationInstance>();
	}

	public void addAnnotationInstance(AnnotationInstance annotationInstance)
	{
		if (annotationInstances == null)
		{
			annotationInstances = new ModelElementList<AnnotationInstance>();
		}
		annotationInstances.add(annotationInstance);
	}
}
