/*
 * Builds the "accessed constants" group for a function or method. It walks the access list of the
 * function's body and keeps each accessed variable that is not typed "abstract entity" and
 * satisfies the "is constant" condition. A missing body or a missing access list yields an empty
 * list.
 */
package com.allenex.infusion.plugins.core.uses.operations;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Function;
import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class AccessedConstants extends GroupBuilder {

	private static final long serialVersionUID = 6153269779697036146L;

	public AccessedConstants() {
		super("accessed constants", "Distinct accessed constants", new String[] {"function", "method" });
	}
	
	
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		ArrayList resultList;
		Access theAccess;
		AbstractEntity variable;
		
		resultList = new ArrayList();
		// The cast is unchecked, so a non-Function entity throws ClassCastException here.
		Function aMethod = (Function) anEntity;
	
		if (aMethod.getBody() == null) {
			return resultList;
		}
		
		if (aMethod.getBody().getAccessList() == null) {
			return resultList;
		}
		// One entry is added per qualifying access record, in access-list order, and records
		// without a resolved variable are skipped.
		for (Object anArtifact : aMethod.getBody().getAccessList()) {
			theAccess = (Access) anArtifact;
			if (theAccess.getVariable() != null) {
				 variable = theAccess.getVariable();
				if (!variable.getEntityType().getName().equals("abstract entity")
						&& variable.satisfiesCondition("is constant")) {
					resultList.add(variable);
				}
			}
		}
	
		return resultList;
	}

}
