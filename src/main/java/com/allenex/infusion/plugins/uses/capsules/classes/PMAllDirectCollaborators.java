/*
 * Works at capsule level in the way IMAllDirectCollaborators works for classes. It joins four
 * groups: the capsules this one accesses and the capsules accessing it, from both the cpsk and
 * ensk sides, with no hierarchy groups.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class PMAllDirectCollaborators extends GroupBuilder
{
	private static final long serialVersionUID = 8989262084222887829L;

	
	public PMAllDirectCollaborators() {
		// An array of kinds is passed here where most builders in this package pass only "class",
		// so this one covers both classes and modules.
		super("pm all direct collaborators", "", new String[] {"class", "module"});
	}
	
	/**
	 * No distinct step follows the unions, so whether a shared capsule appears twice depends on
	 * union alone.
	 */
	public ArrayList buildGroup(AbstractEntityInterface aCapsule) {
		GroupEntity directCollaboratorsGroup = new GroupEntity(new ArrayList());
		directCollaboratorsGroup = directCollaboratorsGroup.union(aCapsule.getGroup("cpsk external accessed capsules"));
		directCollaboratorsGroup = directCollaboratorsGroup.union(aCapsule.getGroup("cpsk external capsules accessing capsule"));
		directCollaboratorsGroup = directCollaboratorsGroup.union(aCapsule.getGroup("ensk external accessed capsules"));
		directCollaboratorsGroup = directCollaboratorsGroup.union(aCapsule.getGroup("ensk external capsules accessing capsule"));
		return directCollaboratorsGroup.getElements();
	}
}
