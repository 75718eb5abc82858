package com.allenex.infusion.util.duplication;

import com.allenex.duplication.Duplication;
import com.allenex.duplication.DuplicationList;
import com.allenex.duplication.MethodEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.EntityTypeConstants;
import com.allenex.metameta.abstractions.plugins.FilterConstants;
import com.allenex.metameta.abstractions.plugins.GroupConstants;
import com.allenex.metameta.abstractions.plugins.PropertyConstants;

import java.util.ArrayList;

/**
 * given an operation, find the operations in duplicates<br>
 * each duplicator operation appears only once in the resulting group
 * 
 */
public abstract class DuplicationDiscriminator
		implements FilterConstants, EntityTypeConstants, PropertyConstants, GroupConstants
{
	/**
	 * The operation whose "#DUPLICATION#" property supplies the duplications; results are computed
	 * lazily from it.
	 */
	protected AbstractEntityInterface anOperation;
	protected ArrayList<AbstractEntityInterface> referenceRelatedCapsules;
	protected Double numberOfDuplicatedLines;
	protected GroupEntity duplicatorOperations;

	public DuplicationDiscriminator(AbstractEntityInterface anOperation)
	{
		this.anOperation = anOperation;
		referenceRelatedCapsules = null;
		numberOfDuplicatedLines = null;
		duplicatorOperations = null;
	}

	/**
	 * a relation is selected if selected is true (ex: the relation is
	 * inheritance) or negated (selected is false e.g. not inheritance)
	 * 
	 * @return whether the relation is selected or negated (not selected)
	 */
	protected boolean isRelationInclusive()
	{
		return true;
	}

	/**
	 * an operation is related to the reference operation if their related
	 * capsules match the required relation
	 * 
	 * @param duplicatorObject
	 * @return a relationship is accepted if it matches the relation
	 */
	protected boolean isRelated(Duplication duplicatorObject)
	{
		AbstractEntityInterface duplicatorOperation = ((MethodEntity) duplicatorObject.getDuplicateCode()
				.getEntity()).getMethod();

		ArrayList<AbstractEntityInterface> commonCapsules = relatedCapsules(duplicatorOperation);
		commonCapsules.retainAll(referenceRelatedCapsules);

		// Inclusive: at least one shared capsule is needed. Exclusive: no shared capsule at all.
		return (isRelationInclusive() ? commonCapsules.size() > 0 : commonCapsules.size() == 0);
	}

	/**
	 * implement this with the required queries, such that the related capsules
	 * are returned.
	 * 
	 * @param anOperation
	 * @return the capsules related to anOperation with the relation
	 */
	protected abstract ArrayList<AbstractEntityInterface> relatedCapsules(AbstractEntityInterface anOperation);

	/**
	 * this is the number of duplicated lines in order to account for those
	 * duplication that should be excluded; this can change how duplicated lines
	 * are counted
	 * 
	 * @param crtDuplicatorObject
	 * @return the number of duplicated lines in the object
	 */
	protected double countDuplicatedLines(Duplication crtDuplicatorObject)
	{
		return crtDuplicatorObject.copiedLength();
	}

	/**
	 * get the duplicator operations and the number of duplicated lines
	 */
	private final void processDuplications()
	{
		// Both results are set before any early return, so an operation without duplications
		// yields an empty group and zero lines, and later getters do not recompute.
		duplicatorOperations = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		numberOfDuplicatedLines = new Double(0);

		ResultEntity duplicationResult = anOperation.getProperty("#DUPLICATION#");

		if (duplicationResult == null || !(duplicationResult.getValue() instanceof DuplicationList))
			return;

		DuplicationList listOfDuplicationObjects = (DuplicationList) duplicationResult.getValue();

		if (listOfDuplicationObjects.size() == 0)
			return;

		// The reference capsules come from the first entry only; every entry in the list is taken
		// to share that reference operation.
		AbstractEntityInterface referenceOperation = ((MethodEntity) listOfDuplicationObjects.get(0)
				.getReferenceCode().getEntity()).getMethod();

		referenceRelatedCapsules = relatedCapsules(referenceOperation);

		for (int i = 0; i < listOfDuplicationObjects.size(); i++) {
			Duplication crtDuplicatorObject = listOfDuplicationObjects.get(i);

			AbstractEntityInterface duplicatorOperation = ((MethodEntity) crtDuplicatorObject
					.getDuplicateCode().getEntity()).getMethod();

			// isRelated reads referenceRelatedCapsules, so it must be assigned before this loop
			// runs.
			if (isRelated(crtDuplicatorObject)) {
				duplicatorOperations.add(duplicatorOperation);

				// Lines are added once per accepted duplication, before distinct(); an operation
				// duplicated twice contributes both copies' lines.
				numberOfDuplicatedLines += countDuplicatedLines(crtDuplicatorObject);
			}
		}

		// The same operation may be added once per duplication; distinct() keeps each duplicator
		// operation only once.
		duplicatorOperations = duplicatorOperations.distinct();

		return;
	}

	/**
	 * retrieve the number of duplicated lines caused by the relation
	 * 
	 * @return the number of duplicated lines caused by the relation
	 */
	public double getNumberOfDuplicatedLines()
	{
		// Computes both results on first use; a later call returns the cached values.
		if (numberOfDuplicatedLines == null)
			processDuplications();

		return numberOfDuplicatedLines;
	}

	/**
	 * retrieve the set of operations that are duplicators - they duplicate code
	 * from the reference operation
	 * 
	 * @return the set of operations that are duplicators
	 */
	public final GroupEntity getDuplicatorOperations()
	{
		if (duplicatorOperations == null)
			processDuplications();

		return duplicatorOperations;
	}
}
