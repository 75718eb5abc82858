/*
 * Builds the "accessed model local data" group for a function or method. From the body's access
 * list it keeps each variable that is a Parameter or a LocalVariable, has statute 1 and is not
 * typed "abstract entity". Selection here is by Java type, not by a named condition as in the
 * other accessed-model builders.
 */
package com.allenex.infusion.plugins.core.uses.operations;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.LocalVariable;
import com.allenex.memoria.core.Parameter;
import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class AccessedModelLocalData extends GroupBuilder {

	private static final long serialVersionUID = 6153269779697036146L;

	public AccessedModelLocalData() {
		super("accessed model local data", "distinct model local data accessed", new String[] { "function", "method" });
	}


	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		ArrayList resultList;

		resultList = new ArrayList();
		Function aFunction = (Function) anEntity;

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
				// Example: an access to a Parameter with statute 1 is kept. An access to a
				// variable of any other class is dropped, even if its statute is 1.
				if (!variable.getEntityType().getName().equals("abstract entity")
						&& variable.getStatute() == 1
						&& ((variable instanceof Parameter) || (variable instanceof LocalVariable))) {
					resultList.add(variable);
				}
			}
		}

		return resultList;
	}

}
