/*
 * Builds the "every incoming call" group for a function or method. For each incoming call it adds
 * the calling scope once per counted call, so a caller that calls three times appears three times.
 */
package com.allenex.infusion.plugins.core.uses.operations;

import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.Function;
import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class EveryIncomingCall extends GroupBuilder {

	private static final long serialVersionUID = 3651633873603063572L;


	public EveryIncomingCall() {
		super("every incoming call", "every single call to this method", new String[]{"function","method"});
	}

	
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		ArrayList resultList;
		Function aFunction;

		resultList = new ArrayList();
		// There is no instanceof guard, so the entity must be a Function, and the for-each loop
		// needs a non-null incoming call list.
		aFunction = (Function)anEntity;

		for (Object aCallArtifact : aFunction.getIncomingCallList()) {
			Call theCall = (Call)aCallArtifact; 
			// The caller is the scope of the body that holds the call. Callers typed "abstract
			// entity" are left out.
			AbstractEntity theUser = (AbstractEntity) theCall.getBody().getScope();
		
			if (!theUser.getEntityType().getName().equals("abstract entity")) {
				for (int k = 0; k < theCall.getCount(); k++) {
					resultList.add(theUser);
				}				
			}
		}
		
		return resultList;
	}

}
