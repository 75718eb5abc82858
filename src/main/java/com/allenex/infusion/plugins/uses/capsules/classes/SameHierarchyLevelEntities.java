package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Returns the classes or interfaces at the same DIT level as the input, within the hierarchy of
 * its root.
 */
public class SameHierarchyLevelEntities extends GroupBuilder
{

	private static final long serialVersionUID = 3588803931737587788L;

	public SameHierarchyLevelEntities()
	{
		super("same hierarchy level entities", "all the classes/interfaces from the same level in the hierarchy", "class");
	}

	public ArrayList buildGroup(AbstractEntityInterface theEntity)
	{
		// Falls back to the entity itself when none of its base entities is a root.
		AbstractEntityInterface rootEntity = theEntity;

		// we couldn't have both an interface and a class in the
		// base model at the same time
		ArrayList<AbstractEntityInterface> allBaseEntities = getAllBaseEntities(theEntity);
		for (Iterator<AbstractEntityInterface> itBaseEntities = allBaseEntities.iterator();
				itBaseEntities.hasNext();)
		{
			AbstractEntityInterface anEntity = itBaseEntities.next();
			// The first base entity found that is a root is taken as the hierarchy root; any later
			// roots are ignored.
			if (anEntity.satisfiesCondition("is new root class") || anEntity.satisfiesCondition("is root interface"))
			{
				rootEntity = anEntity;
				break;
			}
		}

		// compute hierarchy levels
		HashMap<Double, ArrayList<AbstractEntityInterface>> theBigMap
		= SameHierarchyLevelsSamples.computeHierarchyLevels(rootEntity);

		// return the entities that are from the same level as the input one
		// roots are all kept under the smallest root DIT level
		Double ditKey = SameHierarchyLevelsSamples.computeDITProperty(theEntity);
		if ((theEntity.satisfiesCondition("is new root class") || theEntity.satisfiesCondition("is root interface"))
				&& !theBigMap.isEmpty())
		{
			ditKey = Collections.min(theBigMap.keySet());
		}
		ArrayList<AbstractEntityInterface> result =
			theBigMap.get(ditKey);

		// May be null when no level holds the entity's DIT value.
		return result;
	}

	/**
	 * Nested classes are filtered out so only top-level bases count.
	 */
	private ArrayList<AbstractEntityInterface> getAllBaseEntities(AbstractEntityInterface theEntity)
	{
		if (theEntity.satisfiesCondition("is interface"))
		{
			return theEntity.getGroup("all base model interfaces").getElements();
		}
		else
		{
			return theEntity.getGroup("all base model classes").applyFilter("not is nested").getElements();
		}
	}

}
