package com.allenex.infusion.plugins.util;

/**
 * A pair of doubles holding a minimum and a maximum.
 */
class Pair {

	public double minValue;
	public double maxValue;

	Pair(double min, double max)
	{
		this.minValue = min;
		this.maxValue = max;
	}
	
	/**
	 * The maximum defaults to five times the minimum. For example, Pair(2) gives 2 to 10.
	 */
	Pair (double min)
	{
		this(min,min*5);
	}
	
	
}
