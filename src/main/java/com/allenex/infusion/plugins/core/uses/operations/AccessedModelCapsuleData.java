/*
 * Builds the "accessed model capsule data" group for a function or method. It scans the body's
 * access list and keeps each accessed variable that is not typed "abstract entity", has statute 1
 * and satisfies "is regular data". ExternalDataAccessed intersects its own result with this group.
 */
package com.allenex.infusion.plugins.core.uses.operations;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class AccessedModelCapsuleData extends GroupBuilder {

	private static final long serialVersionUID = 6153269779697036146L;

	public AccessedModelCapsuleData() {
		super("accessed model capsule data", "distinct model capsule data accessed", new String[] {"function",
				"method" });
	}


	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		ArrayList resultList;
		Access theAccess;
		Variable modelData;

		resultList = new ArrayList();
		// Unlike several sibling builders, a non-Function entity gets an empty list instead of a
		// ClassCastException.
		if (!(anEntity instanceof Function)) {
			return resultList;
		}
		Function aMethod = (Function) anEntity;

		if (aMethod.getBody() == null) {
			return resultList;
		}

		if (aMethod.getBody().getAccessList() == null) {
			return resultList;
		}
		for (Object anArtifact : aMethod.getBody().getAccessList()) {
			theAccess = (Access) anArtifact;
			if (theAccess.getVariable() != null) {
				modelData = theAccess.getVariable();
				// All three tests must pass. The condition query runs last and only for variables
				// that already passed the type-name and statute tests.
				if (!modelData.getEntityType().getName().equals("abstract entity")
						&& modelData.getStatute() == 1
						&& modelData.satisfiesCondition("is regular data")) {
					resultList.add(modelData);
				}
			}
		}

		return resultList;
	}

}
