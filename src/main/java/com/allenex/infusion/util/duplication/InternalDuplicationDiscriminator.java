package com.allenex.infusion.util.duplication;

import com.allenex.duplication.Duplication;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns the number of duplicated lines in an operation.
 * 
 */
public class InternalDuplicationDiscriminator extends DuplicationDiscriminator
{
	/**
	 * Filled as a side effect of countDuplicatedLines during processDuplications, so it is only
	 * populated after the base computation runs.
	 */
	private List<Duplication> allSelfDuplications = new ArrayList<Duplication>();

	public InternalDuplicationDiscriminator(AbstractEntityInterface anOperation)
	{
		super(anOperation);
	}

	@Override
	protected ArrayList<AbstractEntityInterface> relatedCapsules(AbstractEntityInterface anOperation)
	{
		AbstractEntityInterface theCapsule = anOperation.container();
		ArrayList<AbstractEntityInterface> relatedCapsules = new ArrayList<AbstractEntityInterface>();
		relatedCapsules.add(theCapsule);

		if (theCapsule.hasEntityType("class")) {
			relatedCapsules.addAll(theCapsule.getGroup("internal types").getElements());
		}

		return relatedCapsules;
	}

	/**
	 * self-duplications are not counted here; they are collected and counted
	 * later, once the redundant ones are discarded
	 */
	@Override
	protected double countDuplicatedLines(Duplication aDuplication)
	{
		// Self-duplications return 0 here so they are not summed one by one; overlapping ones
		// would otherwise be counted more than once.
		if (aDuplication.isSelfDuplication()) {
			// we cannot add the entity immediately, though
			allSelfDuplications.add(aDuplication);

			return 0;
		} else {
			return super.countDuplicatedLines(aDuplication);
		}
	}

	@Override
	public double getNumberOfDuplicatedLines()
	{
		// Must run first: it triggers processDuplications, which fills allSelfDuplications.
		double dupLines = super.getNumberOfDuplicatedLines();

		// these self duplications may be redundant, such
		// that only the primary ones are added to the number of internal
		// duplicated lines
		SelfDuplicationProcessor processor = new SelfDuplicationProcessor(allSelfDuplications);
		// Each call builds a new processor and adds the self-duplication lines again, so repeated
		// calls re-run this step on the list.
		dupLines += processor.processSelfDuplications();

		return dupLines;
	}
}
