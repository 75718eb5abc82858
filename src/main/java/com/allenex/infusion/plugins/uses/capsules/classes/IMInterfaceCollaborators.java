/*
 * Does for interfaces what IMClassesCollaborators does for classes. Standalone interfaces are
 * kept, and every other interface is mapped to its root interface, with each root family added
 * once. getCollaborators supplies the input: an interface collaborates with itself, and a class
 * contributes its base model interfaces and the interfaces among its cpsk, ensk and hsk accessed
 * groups.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.Iterator;

public class IMInterfaceCollaborators extends GroupBuilder
{
	private static final long serialVersionUID = -9069177585793152403L;

	
	public IMInterfaceCollaborators() {
		super("im interface collaborators", "", "class");
	}
	
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		GroupEntity rootCollaborators = new GroupEntity(new ArrayList());
		GroupEntity standaloneCollaborators = new GroupEntity(new ArrayList());
		// The candidates are already free of repeats, since getCollaborators ends with distinct.
		Iterator it = getCollaborators(anEntity).getElements().iterator();
		while(it.hasNext()) {
			AbstractEntityInterface anInterface = (AbstractEntityInterface)it.next();
			if (anInterface.satisfiesCondition("is standalone interface")) {
				standaloneCollaborators.add(anInterface);
				continue;
			}
			AbstractEntityInterface aRootInterface;
			// An interface that satisfies "is root interface" stands for its own family. Any other
			// interface must carry a "RootInterface" property holding an entity, or the cast
			// fails.
			if (anInterface.satisfiesCondition("is root interface")) {
				aRootInterface = anInterface;
			}
			else {
				aRootInterface = (AbstractEntityInterface)anInterface.getProperty("RootInterface").getValue();
			}
			if ((rootCollaborators.intersect(aRootInterface).size() == 0) && (aRootInterface.getGroup("sibling roots").intersect(rootCollaborators).size() == 0)) {
				rootCollaborators.add(aRootInterface);
			}
		}
		// Roots come first and standalone interfaces follow them in the returned list.
		return rootCollaborators.union(standaloneCollaborators).getElements();
	}
	
	/**
	 * Chooses the candidate interfaces by the kind of the entity and removes repeats across all
	 * sources before returning.
	 */
	private GroupEntity getCollaborators(AbstractEntityInterface anEntity) {
		GroupEntity directCollaboratorsGroup = new GroupEntity(new ArrayList());
		// An interface entity is its own single candidate; none of the accessed groups are
		// consulted for it.
		if (anEntity.satisfiesCondition("is interface")) {
			directCollaboratorsGroup.add(anEntity);
		}
		else {
			// For a class, base model interfaces come first, and then the three accessed groups
			// narrowed to interfaces are added.
			directCollaboratorsGroup = directCollaboratorsGroup.union(anEntity.getGroup("base model interfaces"));
			directCollaboratorsGroup = directCollaboratorsGroup.union(anEntity.getGroup("cpsk external accessed classes").applyFilter("is interface"));
			directCollaboratorsGroup = directCollaboratorsGroup.union(anEntity.getGroup("ensk external accessed classes").applyFilter("is interface"));
			directCollaboratorsGroup = directCollaboratorsGroup.union(anEntity.getGroup("hsk hierarchy accessed classes and interfaces").applyFilter("is interface"));
		}
		return directCollaboratorsGroup.distinct();
	}
}
