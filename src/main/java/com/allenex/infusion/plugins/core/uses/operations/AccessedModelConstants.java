/*
 * Builds the "accessed model constants" group for a function or method. From the body's access
 * list it collects each variable that is not typed "abstract entity", has statute 1 and satisfies
 * "is constant".
 */
package com.allenex.infusion.plugins.core.uses.operations;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class AccessedModelConstants extends GroupBuilder {

	private static final long serialVersionUID = 6153269779697036146L;

	public AccessedModelConstants() {
		super("accessed model constants", "distinct model constants accessed", new String[] { "function", "method" });
	}


	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		ArrayList resultList;

		resultList = new ArrayList();
		// The entity must be a Function, since anything else throws ClassCastException on this
		// cast.
		Function aFunction = (Function) anEntity;

		if (aFunction.getBody() == null) {
			return resultList;
		}

		if (aFunction.getBody().getAccessList() == null) {
			return resultList;
		}
		// The access list is typed, so each element is an Access without an explicit cast. A null
		// body or a null list has already returned empty.
		for (Access theAccess : aFunction.getBody().getAccessList()) {
			if (theAccess.getVariable() != null) {
				Variable variable = theAccess.getVariable();
				if (!variable.getEntityType().getName().equals("abstract entity")
						&& variable.getStatute() == 1
						&& variable.satisfiesCondition("is constant")) {
					resultList.add(variable);
				}
			}
		}

		return resultList;
	}

}
