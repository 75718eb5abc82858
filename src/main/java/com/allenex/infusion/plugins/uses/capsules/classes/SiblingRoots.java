/*
 * Finds the other root classes or interfaces linked to a root through shared descendants, using a
 * breadth-first walk that alternates between descendants and their roots. buildGroup returns an
 * empty list unless the entity is a root of its kind. Otherwise computeSiblings walks from it and
 * drops the entity itself from the result.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Computes the roots of each (other) hierarchy that
 * has a node depending on the input node.
 */
public class SiblingRoots extends GroupBuilder
{

	private static final long serialVersionUID = 35387750909444420L;

	public SiblingRoots()
	{
		super("sibling roots", "all the others root interfaces/classes from an hierarchy", "class");
	}

	private ArrayList<AbstractEntityInterface> computeSiblings(AbstractEntityInterface theRootEntity, boolean isInterface)
	{
		ArrayList<AbstractEntityInterface> siblingRoots =
			new ArrayList<AbstractEntityInterface>();

		GroupEntity visitedDescendents = new GroupEntity(new ArrayList());
		GroupEntity visitedRoots = new GroupEntity(new ArrayList());

		// the breadth first search
		GroupEntity currentRoots = new GroupEntity(new ArrayList());
		currentRoots.add(theRootEntity);
		// Each round takes the unvisited descendants of the current roots and the roots among
		// their bases. For root A whose subclass C also extends root B, round one finds {A, B},
		// excludes A, and round two processes B.
		while (currentRoots.size() > 0)
		{
			siblingRoots.addAll(currentRoots.getElements());

			GroupEntity currentDescendents, nextRoots;
			if (isInterface)
			{
				currentDescendents = (GroupEntity) currentRoots.getGroup("all derived model interfaces").exclude(visitedDescendents);
				
				nextRoots = (GroupEntity) currentDescendents.getGroup("all base model interfaces").applyFilter("is root interface").distinct();
				
			}
			else
			{
				currentDescendents = (GroupEntity) currentRoots.getGroup("all derived model classes").applyFilter("not is nested").exclude(visitedDescendents);
				nextRoots = (GroupEntity) currentDescendents.getGroup("all base model classes").applyFilter("is new root class").distinct();
			}

			// Excluding current and visited roots means each root is added to siblingRoots once,
			// and the loop stops when no new root appears.
			nextRoots = (GroupEntity) nextRoots.exclude(currentRoots).exclude(visitedRoots);

			visitedDescendents.addAll(currentDescendents);
			visitedRoots.addAll(currentRoots);
			currentRoots = nextRoots;
		}

		// The start root was added in the first round, so it is removed here.
		siblingRoots.remove(theRootEntity);
		
		return siblingRoots;
	}

	public ArrayList buildGroup(AbstractEntityInterface theEntity)
	{
		boolean isInterface = theEntity.getBooleanProperty("is interface");

		if (isInterface)
		{
			if (theEntity.contradictsCondition("is root interface"))
				return new ArrayList();
		}
		else
		{
			if (theEntity.contradictsCondition("is new root class"))
				return new ArrayList();
		}

		ArrayList<AbstractEntityInterface> result = computeSiblings(theEntity, isInterface);

		return result;
	}

}
