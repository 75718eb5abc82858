package com.allenex.memoria.core;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The list type of the model's containment and usage relations.
 */
public class ModelElementList<E> extends ArrayList<E>
{
	/**
	 * Kept fixed so that models serialized with this class can still be read back.
	 */
	private static final long serialVersionUID = -2480526744211232407L;

	public ModelElementList()
	{
		super();
	}

	/**
	 * Copies the elements in iteration order, so later changes to either list do not reach the
	 * other.
	 */
	public ModelElementList(Collection<? extends E> elements)
	{
		super(elements);
	}
}
