/*
 * Aggregates a group of boolean results into the fraction that are true, rounded to two decimals.
 * An empty group gives 0, and the result is a fraction, not a percentage.
 */
package com.allenex.infusion.plugins.operators.aggregation;

import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.operators.AggregationOperator;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Returns the fraction of elements from a group that have the value <code>true</code>,
 * rounded to two decimals.
 */
public class PercTrueOperator extends AggregationOperator
{
	public PercTrueOperator()
	{
		super("percTrue", "boolean");
	}

	public ResultEntity aggregate(final ArrayList resultGroup)
	{
		int size = resultGroup.size();

		if(size == 0) return new ResultEntity(0.);
		else
		{
			double countTrue = 0;
			for(final Iterator i = resultGroup.iterator(); i.hasNext(); )
			{
				// Every element must be a ResultEntity holding a Boolean, or the casts throw
				// ClassCastException.
				if(((Boolean) (((ResultEntity) i.next()).getValue())).booleanValue()) countTrue++;
			}

			double res = countTrue/size;
			// Example: 2 true out of 3 gives 0.6667; times 100 rounds to 67, and dividing by 100f
			// yields 0.67.
			res = Math.round(res*100)/100f;

			return new ResultEntity(res);
		}
	}
}
