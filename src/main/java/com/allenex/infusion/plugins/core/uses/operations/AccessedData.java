/*
 * Builds the "accessed data" group for a function or method from its body's access list. It keeps
 * each accessed variable that is not typed "abstract entity" and that the private isFinal helper
 * does not report as final. isFinal only inspects Attribute and GlobalVariable instances, so a
 * variable that is neither always counts as non-final and is kept.
 */
package com.allenex.infusion.plugins.core.uses.operations;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.GlobalVariable;
import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class AccessedData extends GroupBuilder {

	private static final long serialVersionUID = 6153269779697036146L;

	public AccessedData() {
		super("accessed data", "Distinct accessed data", new String[] {"function", "method" });
	}
	
	
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		ArrayList resultList;
		Access theAccess;
		AbstractEntity variable;
		
		resultList = new ArrayList();
		Function aMethod = (Function) anEntity;
	
		// With no body or no access list nothing was accessed, so the empty list is returned.
		if (aMethod.getBody() == null) {
			return resultList;
		}
		
		if (aMethod.getBody().getAccessList() == null) {
			return resultList;
		}
		for (Object anArtifact : aMethod.getBody().getAccessList()) {
			theAccess = (Access) anArtifact;
			if (theAccess.getVariable() != null) {
				 variable = theAccess.getVariable();
				if (!variable.getEntityType().getName().equals("abstract entity")
						&& !isFinal(variable)) {
					resultList.add(variable);
				}
			}
		}
	
		return resultList;
	}


	/**
	 * Example: a final Attribute returns true. A non-final Attribute falls through to the
	 * GlobalVariable test, which it fails unless it is also a GlobalVariable, so it returns false.
	 */
	private boolean isFinal(AbstractEntity variable) {
		if (variable instanceof Attribute) {
			Attribute attribute = (Attribute) variable;
			if (attribute.isFinal()) {
				return true;
			}
		}
		if (variable instanceof GlobalVariable) {
			return ((GlobalVariable) variable).isFinal();
		}
		return false;
	}

}
