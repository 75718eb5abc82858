/*
 * Builds the "every access" group for a function or method, where each accessed variable appears
 * once per counted access rather than once per access record. A non-Function entity, a missing
 * body or a missing access list yields an empty list. Accesses without a variable, or whose
 * variable is typed "abstract entity", are skipped.
 */
package com.allenex.infusion.plugins.core.uses.operations;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class EveryAccess extends GroupBuilder {

	private static final long serialVersionUID = 6153269779697036146L;

	public EveryAccess() {
		super("every access", "every single accesss", new String[] {"function", "method" });
	}
	
	
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		ArrayList resultList;
		Access theAccess;
		Variable accessedVariable;
		
		resultList = new ArrayList();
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
				accessedVariable = theAccess.getVariable();
				if (!accessedVariable.getEntityType().getName().equals("abstract entity")) {
					// Example: an access record with count 3 adds the same variable three times,
					// and a count of 0 or less adds nothing.
					for (int k = 0; k  < theAccess.getCount(); k++) {
						resultList.add(accessedVariable);
					}
				}
			}
		}
	
		return resultList;
	}

}
