/*
 * Expands the interface and class collaborators of a class into whole families. A standalone class
 * or interface is kept as is. Any other collaborator brings in its sibling roots, itself, and the
 * derived model interfaces of that set, or the non-nested derived model classes of that set.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.Iterator;

public class IMAllCollaborators extends GroupBuilder
{
	private static final long serialVersionUID = 3141502250684932082L;

	
	public IMAllCollaborators() {
		super("im all collaborators", "", "class");
	}
	
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		 GroupEntity allRoots;
		 // Starts empty; the loop below only adds to it.
		 GroupEntity allCollaborators = new GroupEntity(new ArrayList());
		 Iterator it = anEntity.getGroup("im interface collaborators").union(anEntity.getGroup("im class collaborators")).getElements().iterator();
		 while (it.hasNext()) {
		 	AbstractEntityInterface auxEntity = (AbstractEntityInterface)it.next();
		 	// A standalone type has no family to expand, so it is added alone and the rest of the
		 	// loop body is skipped.
		 	if (auxEntity.satisfiesCondition("is standalone class") || auxEntity.satisfiesCondition("is standalone interface")) {
		 		allCollaborators.add(auxEntity);
		 	}
		 	else {
		 		// A fresh group is made for each collaborator, so the roots of one collaborator
		 		// never carry into the next pass.
		 		allRoots = new GroupEntity(new ArrayList());
		 		allRoots.addAll(auxEntity.getGroup("sibling roots"));
		 		allRoots.add(auxEntity);
		 		// Roots are appended with addAll, while the derived types below go through
		 		// addAllDistinct.
		 		allCollaborators.addAll(allRoots);
		 		// The kind of the collaborator decides the expansion: an interface brings in
		 		// derived model interfaces, and a class brings in derived model classes with
		 		// nested ones filtered out.
		 		if (auxEntity.satisfiesCondition("is interface")) {
		 			allCollaborators.addAllDistinct(allRoots.getGroup("all derived model interfaces"));
		 		}
		 		else {
		 			allCollaborators.addAllDistinct(allRoots.getGroup("all derived model classes").applyFilter("not is nested"));
		 		}
		 	}
		 }
		 return allCollaborators.getElements();
	}
}
