/*
 * Splits a class or interface hierarchy into levels keyed by a depth value and samples one entity
 * from each level. computeHierarchyLevels takes a root and groups it with its sibling roots at the
 * smallest of their depths. It then files every distinct derived entity under its own depth from
 * computeDITProperty. buildGroup takes the first entity of each level and sorts the samples by
 * depth, and SameHierarchyLevelEntities also calls the two public static methods to find the level
 * of a given entity.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Picks one class/interface from each level (DIT value) of the
 * hierarchy rooted at the entity, sorted by DIT.
 */
public class SameHierarchyLevelsSamples extends GroupBuilder
{

	private static final long serialVersionUID = 2409242473490633297L;

	public SameHierarchyLevelsSamples()
	{
		super("same hierarchy levels samples", "contains a class/interface from each level of the hierarchy", "class");
	}

	public static HashMap<Double, ArrayList<AbstractEntityInterface>> computeHierarchyLevels(AbstractEntityInterface theRootEntity)
	{
		boolean isInterface = theRootEntity.satisfiesCondition("is interface");

		// the root and its sibling roots
		GroupEntity rootEntities = new GroupEntity(new ArrayList());

		// the hierarchy levels
		HashMap<Double, ArrayList<AbstractEntityInterface>> hierarchyPartitioning =
			new HashMap<Double, ArrayList<AbstractEntityInterface>>();

		// first check if the root entity is indeed a root
		if (isInterface)
		{
			// A non-root input yields an empty map, so buildGroup then returns an empty list.
			if (theRootEntity.getGroup("base model interfaces").size() != 0)
				return hierarchyPartitioning;
		}
		else
		{
			if (theRootEntity.getGroup("all base model classes").applyFilter("not is nested").size() != 0)
				return hierarchyPartitioning;
		}

		rootEntities.add(theRootEntity);
		rootEntities.addAll(theRootEntity.getGroup("sibling roots"));

		// the root level is the smallest DIT among the roots
		double rootDit = computeDITProperty(theRootEntity);
		Iterator<AbstractEntityInterface> iterator = rootEntities.iterator();
		while (iterator.hasNext())
		{
			double auxDit = computeDITProperty(iterator.next());
			if (auxDit < rootDit)
				rootDit = auxDit;
		}
		hierarchyPartitioning.put(rootDit, rootEntities.getElements());

		// classify all derived entities based on their DIT
		for (AbstractEntityInterface anEntity : getAllDerivedEntities(rootEntities, isInterface))
		{
			Double ditValue = computeDITProperty(anEntity);
			// Levels are keyed by boxed Double, so equal depths share one list, and a derived
			// entity whose depth equals rootDit is appended to the roots' list.
			ArrayList<AbstractEntityInterface> levelInterfaceList = hierarchyPartitioning.get(ditValue);
			if (null == levelInterfaceList)
				levelInterfaceList = new ArrayList<AbstractEntityInterface>();
			levelInterfaceList.add(anEntity);
			hierarchyPartitioning.put(ditValue, levelInterfaceList);
		}

		return hierarchyPartitioning;
	}

	private static ArrayList<AbstractEntityInterface> getAllDerivedEntities(GroupEntity rootEntities, boolean isInterface)
	{
		if (isInterface)
		{
			return rootEntities.getGroup("all derived model interfaces").distinct().getElements();
		}
		else
		{
			return rootEntities.getGroup("all derived model classes").applyFilter("not is nested").distinct().getElements();
		}
	}

	public static double computeDITProperty(AbstractEntityInterface anEntity)
	{
		double dit;
		if (anEntity.satisfiesCondition("is interface"))
		{
			dit = computeDITPropertyInterface(anEntity);
		}
		else
		{
			dit = anEntity.getNumericalPropertyAsDouble("DIT");
		}
		// Depths are shifted up by one and clamped at zero: a class DIT of 2 gives 3, an interface
		// with one base that has no bases gives 1 + 1 = 2, and any value below -1 ends as 0.
		dit++;
		if (dit < 0.0)
			dit = 0.0;
		return dit;
	}

	private static double computeDITPropertyInterface(AbstractEntityInterface anInterface)
	{

		// Returns the longest chain of base model interfaces above the interface, found by
		// recursing into each base: no bases gives 0, and a base at depth 1 makes this 2.
		double retval = 0;
		GroupEntity baseModelinterfaces = anInterface.getGroup("base model interfaces");
		for (Iterator iterator = baseModelinterfaces.iterator(); iterator.hasNext();)
		{
			AbstractEntityInterface aBaseInterface = (AbstractEntityInterface) iterator.next();
			double parent_depth = computeDITPropertyInterface(aBaseInterface);

			if (retval < parent_depth + 1)
			{
				retval = parent_depth + 1;
			}
		}
		return retval;
	}

	public ArrayList buildGroup(AbstractEntityInterface theRootEntity)
	{

		HashMap<Double, ArrayList<AbstractEntityInterface>> theBigMap
		= computeHierarchyLevels(theRootEntity);

		ArrayList<AbstractEntityInterface> finalResult = new ArrayList<AbstractEntityInterface>();

		// pick one entity per level
		for (Double ditValue : theBigMap.keySet())
		{
			// Each level list holds at least one entity, since lists are only created when an
			// entity is added to them.
			finalResult.add(theBigMap.get(ditValue).get(0));
		}

		// sort by DIT
		Collections.sort(finalResult, new Comparator<AbstractEntityInterface>()
		{
			public int compare(AbstractEntityInterface anEntity, AbstractEntityInterface anotherEntity)
			{
				double dit1 = computeDITProperty(anEntity);
				double dit2 = computeDITProperty(anotherEntity);
				if (dit1 < dit2)
					return -1;
				else if (dit1 > dit2)
					return 1;
				else
					return 0;
			}
		});

		return finalResult;
	}

}
