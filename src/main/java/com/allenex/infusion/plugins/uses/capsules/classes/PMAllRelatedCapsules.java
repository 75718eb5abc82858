/*
 * Returns the capsules related to an entity. For a package, this is its own "all capsules group".
 * For anything else, it is the "all capsules group" of its "pm root collaborator packages".
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class PMAllRelatedCapsules extends GroupBuilder
{
	private static final long serialVersionUID = -1474115228235593787L;

	
	public PMAllRelatedCapsules() {
		super("pm all related capsules", "", new String[] {"class", "module", "package"});
	}
	
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		// An instanceof test on the package type picks the branch. Classes and modules first go
		// through their root collaborator packages before the capsules are collected.
		if (anEntity instanceof com.allenex.memoria.core.Package) {
			return anEntity.getGroup("all capsules group").getElements();
		}
		else {
			return anEntity.getGroup("pm root collaborator packages").getGroup("all capsules group").getElements();
		}
	}
}
