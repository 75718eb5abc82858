/*
 * Builds the "accessed model data" group for a function or method. It filters the body's access
 * list down to variables that are not typed "abstract entity", have statute 1 and satisfy "is
 * regular data". These are the same filters AccessedModelCapsuleData uses, but this class casts
 * without an instanceof guard.
 */
package com.allenex.infusion.plugins.core.uses.operations;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class AccessedModelData extends GroupBuilder {

	private static final long serialVersionUID = 6153269779697036146L;

	public AccessedModelData() {
		super("accessed model data", "distinct model variables accessed", new String[] { "function", "method" });
	}


	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		ArrayList resultList;

		resultList = new ArrayList();
		Function aFunction = (Function) anEntity;

		// A function without a body, or a body without recorded accesses, yields an empty group.
		if (aFunction.getBody() == null) {
			return resultList;
		}

		if (aFunction.getBody().getAccessList() == null) {
			return resultList;
		}
		for (Object anArtifact : aFunction.getBody().getAccessList()) {
			Access theAccess = (Access) anArtifact;
			if (theAccess.getVariable() != null) {
				Variable variable = theAccess.getVariable();
				// Because of short-circuit evaluation, the condition query runs only after the
				// type-name and statute tests pass.
				if (!variable.getEntityType().getName().equals("abstract entity")
						&& variable.getStatute() == 1
						&& variable.satisfiesCondition("is regular data")) {
					resultList.add(variable);
				}
			}
		}

		return resultList;
	}

}
