package com.allenex.memoria.core;

/**
 * An element that knows where it is written in the sources.
 */
public interface IEntityWithLocation
{
	/**
	 * The implementations shown return null until a location has been set.
	 */
	public Location getLocation();
}
