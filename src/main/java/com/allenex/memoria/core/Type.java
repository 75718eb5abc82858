package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

/**
 * Anything that can be the type of a variable or the return type of a function.
 */
public interface Type extends AbstractEntityInterface
{
	/**
	 * Used to qualify names, e.g. the argument list of TemplateInstance.getFullName.
	 */
	public String getFullName();
}
