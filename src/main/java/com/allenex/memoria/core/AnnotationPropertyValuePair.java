/*
 * Pairs an annotation property with the value text one annotation instance gives it, and names the
 * pair after both, e.g. "value = 3".
 */
package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

/**
 * The value an annotation instance gives to one property of its annotation.
 */
public class AnnotationPropertyValuePair extends ModelElement
{
	private static final long serialVersionUID = 8536204913850338775L;

	private AnnotationProperty ap;
	private String value;

	public AnnotationPropertyValuePair(AnnotationProperty ap, String value)
	{
		super();
		this.ap = ap;
		this.value = value;
		setEntityType(EntityTypeManager.getEntityTypeForName("entity"));
	}

	public AnnotationProperty getAp()
	{
		return ap;
	}

	public String getValue()
	{
		return value;
	}

	public String getName()
	{
		// The property must be non-null here, or naming the pair throws a NullPointerException.
		return ap.getName() + " = " + value;
	}
}
