/*
 * Group builder, available for classes, methods and modules, that returns the entity's package
 * followed by all of that package's subpackages.
 */
package com.allenex.infusion.plugins.containment;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class PackageAndSubpackages extends GroupBuilder {

	public PackageAndSubpackages() {
		super("package and subpackages", "", new String[] {"class", "method", "module"});
	}
	
	@Override
	public ArrayList buildGroup(AbstractEntityInterface measuredClass) {
		ArrayList<AbstractEntityInterface> resultList = new ArrayList<AbstractEntityInterface>();
		// The owning package is added first, so it is always element 0 of the result.
		AbstractEntityInterface thePackage = measuredClass.belongsTo("package");
		resultList.add(thePackage);
		// The subpackages follow in the order the "subpackage group" returns them.
		resultList.addAll(thePackage.getGroup("subpackage group").getElements());
		return resultList;
	}

}
