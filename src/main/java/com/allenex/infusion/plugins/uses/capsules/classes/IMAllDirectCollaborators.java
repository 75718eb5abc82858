/*
 * Builds the direct collaborators of a class by joining six groups. These are the classes it
 * accesses and the classes accessing it from both the cpsk and ensk groups, plus the two hsk
 * hierarchy groups.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class IMAllDirectCollaborators extends GroupBuilder
{
	private static final long serialVersionUID = 4713869991343102608L;

	
	public IMAllDirectCollaborators() {
		super("im all direct collaborators", "", "class");
	}
	
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		// Starting from an empty group lets every source below be added the same way, with each
		// union's result assigned back so the next line builds on it.
		GroupEntity directCollaboratorsGroup = new GroupEntity(new ArrayList());
		directCollaboratorsGroup = directCollaboratorsGroup.union(anEntity.getGroup("cpsk external accessed classes"));
		directCollaboratorsGroup = directCollaboratorsGroup.union(anEntity.getGroup("cpsk external classes accessing class"));
		directCollaboratorsGroup = directCollaboratorsGroup.union(anEntity.getGroup("ensk external accessed classes"));
		directCollaboratorsGroup = directCollaboratorsGroup.union(anEntity.getGroup("ensk external classes accessing class"));
		// This hsk group keeps proper containers without an interface filter, so the result can
		// include interfaces and not only classes.
		directCollaboratorsGroup = directCollaboratorsGroup.union(anEntity.getGroup("hsk hierarchy accessed classes and interfaces"));
		directCollaboratorsGroup = directCollaboratorsGroup.union(anEntity.getGroup("hsk hierarchy accessing classes"));
		return directCollaboratorsGroup.getElements();
	}
}
