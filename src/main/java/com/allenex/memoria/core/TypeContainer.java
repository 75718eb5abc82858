package com.allenex.memoria.core;

/**
 * An element types can be declared in: a file, a type, a function or an attribute (e.g. an
 * anonymous class in its initializer).
 */
public interface TypeContainer extends Scopable
{
	public ModelElementList<Type> getContainedTypes();

	public void addType(Type type);
}
