/*
 * Reduces the class collaborators of an entity to hierarchy roots. Standalone classes are kept
 * directly, and every other class is replaced by its root class. A root is added only if neither
 * it nor any of its sibling roots is already held, so each root family appears once, followed by
 * the standalone classes.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.Iterator;

public class IMClassesCollaborators extends GroupBuilder
{
	private static final long serialVersionUID = -5454287197169662443L;

	
	public IMClassesCollaborators() {
		super("im class collaborators", "", "class");
	}
	
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		GroupEntity rootCollaborators = new GroupEntity(new ArrayList());
		GroupEntity standaloneCollaborators = new GroupEntity(new ArrayList());
		// The candidates come from getCollaborators, which already removes repeats.
		Iterator it = getCollaborators(anEntity).getElements().iterator();
		while(it.hasNext()) {
			AbstractEntityInterface aClass = (AbstractEntityInterface)it.next();
			if (aClass.satisfiesCondition("is standalone class")) {
				standaloneCollaborators.add(aClass);
				continue;
			}
			AbstractEntityInterface aRootClass;
			// A class that satisfies "is new root class" is its own root. Any other class must
			// carry a "RootClass" property whose value is cast to an entity.
			if (aClass.satisfiesCondition("is new root class")) {
				aRootClass = aClass;
			}
			else {
				aRootClass = (AbstractEntityInterface)aClass.getProperty("RootClass").getValue();
			}
			// Example: if classes A and B share root R, A adds R. When B arrives, the intersect
			// with R is non-empty, so R is not added again. A root is also skipped when one of its
			// sibling roots is already held.
			if ((rootCollaborators.intersect(aRootClass).size() == 0) && (aRootClass.getGroup("sibling roots").intersect(rootCollaborators).size() == 0)) {
				rootCollaborators.add(aRootClass);
			}
		}
		// Roots come first and standalone classes follow them in the returned list.
		return rootCollaborators.union(standaloneCollaborators).getElements();
	}
	
	/**
	 * Builds the candidate list: for an interface, its derived model classes; otherwise the entity
	 * itself. Nested classes are dropped, the non-interface direct collaborators are added, and
	 * repeats are removed.
	 */
	private GroupEntity getCollaborators(AbstractEntityInterface anEntity) {
		GroupEntity directCollaboratorsGroup = new GroupEntity(new ArrayList());
		if (anEntity.satisfiesCondition("is interface")) {
			directCollaboratorsGroup.addAll(anEntity.getGroup("derived model classes"));
		}
		else {
			directCollaboratorsGroup.add(anEntity);
		}
		// The nested filter runs before the union, so it applies only to the entity or its derived
		// classes and not to the direct collaborators added next.
		directCollaboratorsGroup = directCollaboratorsGroup.applyFilter("not is nested");
		directCollaboratorsGroup = directCollaboratorsGroup.union(anEntity.getGroup("im all direct collaborators").applyFilter("not is interface"));
		return directCollaboratorsGroup.distinct();
	}
}
