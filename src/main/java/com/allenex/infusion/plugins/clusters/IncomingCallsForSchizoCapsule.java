/*
 * Supplies the relation for a lattice whose entities are client capsules and whose attributes are
 * operations. buildGroup returns the outgoing called model operations of a capsule that also lie
 * in the group given at construction. The result depends only on the argument and that fixed
 * group, so repeated calls for the same capsule agree.
 */
package com.allenex.infusion.plugins.clusters;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Relates a client capsule to the relevant operations it calls.
 */

class IncomingCallsForSchizoCapsule extends GroupBuilder {

	private AbstractEntityInterface aSchizoCapsule;
	private GroupEntity relevantOperations;

	public IncomingCallsForSchizoCapsule(AbstractEntityInterface aSchizoCapsule,GroupEntity relevantOperations) {
		super("IncomingCallsForSchizoCapsule","",new String[]{"class","module"});
		
		this.aSchizoCapsule = aSchizoCapsule;
		this.relevantOperations = relevantOperations;
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList buildGroup(AbstractEntityInterface aClientCapsule) {
		GroupEntity allCalledOperations = aClientCapsule
				.getGroup("outgoing called model operations");
		
		return allCalledOperations.intersect(relevantOperations).getElements();
	}
}
