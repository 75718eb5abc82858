/*
 * Aggregates a group of numeric results into their mean rounded to two decimals, returning 0 for
 * an empty group.
 */
package com.allenex.infusion.plugins.operators.aggregation;

import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.operators.AggregationOperator;

import java.util.ArrayList;
import java.util.Iterator;

public class AverageOperator extends AggregationOperator
{
	public AverageOperator()
	{
		super("avg");
	}

	public ResultEntity aggregate(final ArrayList resultGroup)
	{
		int size = resultGroup.size();

		// The empty case returns before dividing, since 0.0 / 0 would give NaN.
		if(size == 0) return new ResultEntity(0.);
		else
		{
			double sum = 0.0;
			for(final Iterator i = resultGroup.iterator(); i.hasNext(); )
			{
				// Every element must be a ResultEntity holding a Double, or the casts throw
				// ClassCastException.
				sum += ((Double) (((ResultEntity) i.next()).getValue())).doubleValue();
			}
			double res = sum/size;
			// Example: values 1, 2, 2 give 1.6667; times 100 rounds to 167, and dividing by 100f
			// yields 1.67, widened back to double.
			res = Math.round(res*100)/100f;

			return new ResultEntity(res);
		}
	}
}
