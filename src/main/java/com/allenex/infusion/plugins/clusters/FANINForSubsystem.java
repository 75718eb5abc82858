/*
 * Supplies the relation for the lattice of ExternalSubsystemClusterer. buildGroup keeps only the
 * fan-out capsules that lie in the group fixed at construction, so capsules outside the analysed
 * subsystem never become pairs.
 */
package com.allenex.infusion.plugins.clusters;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Relates a client subsystem to the relevant capsules in its fan-out.
 */

class FANINForSubsystem extends GroupBuilder {

	private AbstractEntityInterface aSubsystem;
	private GroupEntity relevantEntities;

	public FANINForSubsystem(AbstractEntityInterface aSubsystem,GroupEntity relevantEntities) {
		super("FANINForSubsystem","",new String[]{"subsystem"});
		
		this.aSubsystem = aSubsystem;
		this.relevantEntities = relevantEntities;
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList buildGroup(AbstractEntityInterface aClientSubsystem) {
		// An empty intersection gives an empty list, which leaves that client with no pairs in the
		// formal context.
		GroupEntity allCalledOperations = aClientSubsystem
				.getGroup("fanout capsules");
		
		return allCalledOperations.intersect(relevantEntities).getElements();
	}
}
