package com.allenex.infusion.util.duplication;

import com.allenex.duplication.Duplication;
import com.allenex.duplication.MethodEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.ArrayList;

/**
 * Returns the number of duplicated lines between code in an operation and code
 * found in operations of other classes. For this discriminator, the related
 * operations are those that correspond to the same class hierarchy.
 * 
 */
public class SiblingDuplicationDiscriminator extends DuplicationDiscriminator
{
	public SiblingDuplicationDiscriminator(AbstractEntityInterface anOperation)
	{
		super(anOperation);
	}

	@Override
	protected ArrayList<AbstractEntityInterface> relatedCapsules(AbstractEntityInterface anOperation)
	{
		ArrayList<AbstractEntityInterface> relatedCapsules = new ArrayList<AbstractEntityInterface>();

		// A function has no containing class, so it has no related capsules and is never treated
		// as a sibling.
		if (anOperation.hasEntityType("function")) {
			return relatedCapsules;
		}

		AbstractEntityInterface container = anOperation.container();
		relatedCapsules.add(container);
		
		// The hierarchy is the container plus all its model base and derived types.
		relatedCapsules.addAll(container.getGroup("all base types>>is model").union(container.getGroup("all derived types>>is model")).getElements());

		return relatedCapsules;
	}

	@Override
	protected boolean isRelated(Duplication duplicatorObject)
	{
		AbstractEntityInterface duplicatorOperation = ((MethodEntity) duplicatorObject.getDuplicateCode()
				.getEntity()).getMethod();

		ArrayList<AbstractEntityInterface> commonCapsules = relatedCapsules(duplicatorOperation);

		// Duplication within the same class is never counted as sibling duplication, even when the
		// capsules overlap.
		if (anOperation.belongsTo("class").equals(duplicatorOperation.belongsTo("class"))) {
			return false;
		}

		// Here the relation is always inclusive: some shared hierarchy capsule is required, and
		// isRelationInclusive is not consulted.
		commonCapsules.retainAll(referenceRelatedCapsules);

		if (commonCapsules.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
}
