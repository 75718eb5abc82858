/*
 * Counts duplication between an operation and operations outside its class family. Related
 * capsules are the container plus, for a class, its internal types and all base types. A
 * duplicator is accepted only when its own capsule list shares none of these.
 */
package com.allenex.infusion.util.duplication;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.ArrayList;

/**
 * Returns the number of duplicated lines in an operation.
 * 
 */
public class ExternalDuplicationDiscriminator extends DuplicationDiscriminator
{
	public ExternalDuplicationDiscriminator(AbstractEntityInterface anOperation)
	{
		super(anOperation);
	}

	@Override
	protected ArrayList<AbstractEntityInterface> relatedCapsules(AbstractEntityInterface anOperation)
	{
		ArrayList<AbstractEntityInterface> relatedCapsules = new ArrayList<AbstractEntityInterface>();
		AbstractEntityInterface theCapsule = anOperation.container();
		relatedCapsules.add(theCapsule);

		if (theCapsule.hasEntityType("class")) {
			relatedCapsules.addAll(theCapsule.getGroup("internal types").union(theCapsule.getGroup("all base types>>is model"))
					.getElements());
		}

		return relatedCapsules;
	}

	/**
	 * Returning false flips the overlap test in isRelated, so a duplicator qualifies only when the
	 * common capsule list is empty.
	 */
	@Override
	protected boolean isRelationInclusive()
	{
		return false;
	}
}
