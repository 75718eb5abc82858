package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/** Lack of Cohesion of Methods -
 * computed as |P| - |Q| (never below zero) where:
 * P is the set of pairs of methods that operate on disjoint sets of attributes
 * Q is the set of pairs of methods that operate on overlapping sets of attributes.
 */
public class LCOM extends PropertyComputer
{
	private static final long serialVersionUID = -4536157022049283662L;
	
	public LCOM()
	{
		super("LCOM", "Lack of Cohesion of Methods [cohesion]", "class", "numerical");
	}
	
	public ResultEntity compute( AbstractEntityInterface anEntity )
	{
		GroupEntity methods = anEntity.contains("regular methods");
		double cohesivePairs = 0d;
		double uncohesivePairs = 0d;
		// Ordered pairs are counted, so each unordered pair adds twice; the division below halves
		// that.
		for (AbstractEntityInterface firstMethod: methods.getElements() )
		{
			for (AbstractEntityInterface secondMethod: methods.getElements() )
			{
				// A method is never paired with itself.
				if (firstMethod.equals(secondMethod))
				{
					continue;
				}
				GroupEntity accessedAttributesFirst =
						firstMethod.uses("internal data accessed");
				GroupEntity accessedAttributesSecond =
						secondMethod.uses("internal data accessed");
				// Sharing at least one accessed attribute makes a pair cohesive; two methods that
				// access nothing count as non-cohesive.
				if (accessedAttributesFirst.intersect(accessedAttributesSecond).size() > 0)
				{
					cohesivePairs++;
				}
				else
				{
					uncohesivePairs++;
				}
			}
		}
		// each unordered pair was counted twice
		double lackOfCohesionOfMethods = (uncohesivePairs - cohesivePairs) / 2d;
		
		// Negative values become 0: for example, 3 disjoint pairs and 5 overlapping pairs give -1,
		// which is reported as 0.
		return (lackOfCohesionOfMethods > 0) ?
			new ResultEntity(lackOfCohesionOfMethods) : new ResultEntity(0d);
	}
	
}
