package com.allenex.infusion.plugins.util;

/**
 * A pair of doubles holding a minimum and a maximum (SeverityMap's grade bounds), also used as a
 * plain first/second pair, e.g. for the begin and end line of a code fragment. Pairs with equal
 * values are equal.
 */
public class Pair {

	public double minValue;
	public double maxValue;

	public Pair(double min, double max)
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
	
	public double getFirst()
	{
		return minValue;
	}

	public double getSecond()
	{
		return maxValue;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof Pair))
			return false;
		Pair other = (Pair) obj;
		return Double.compare(minValue, other.minValue) == 0 && Double.compare(maxValue, other.maxValue) == 0;
	}

	@Override
	public int hashCode()
	{
		return 31 * Double.hashCode(minValue) + Double.hashCode(maxValue);
	}
	
}
