package com.allenex.memoria.core;

/**
 * An element that has a scope: the element it is declared in (null for the system).
 */
public interface Scopable
{
	/**
	 * Code that walks scopes upward has to stop at null.
	 */
	public Scopable getScope();
}
