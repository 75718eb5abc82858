/*
 * Builds the "every outgoing call" group for a function or method. It adds each called function
 * once per counted call from the body's call list and skips called functions typed "abstract
 * entity". A non-Function entity, a missing body or a missing call list yields an empty list.
 */
package com.allenex.infusion.plugins.core.uses.operations;

import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.Function;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class EveryOutgoingCall extends GroupBuilder {

	private static final long serialVersionUID = 3651633873603063572L;


	public EveryOutgoingCall() {
		super("every outgoing call", "every single call", new String[]{"function","method"});
	}

	
	public ArrayList buildGroup(AbstractEntityInterface anEntity) {
		ArrayList resultList;
		Function anOperation;
		Call theCall;
		Function calledFunction;
		int callCount;

		resultList = new ArrayList();
		
		if (!(anEntity instanceof Function)) {
			return resultList;
		}
		anOperation = (Function)anEntity;

		if (anOperation.getBody() == null) {
			return resultList;
		}
		
		if (anOperation.getBody().getCallList() == null) {
			return resultList;
		}
		// The size is read once before the loop, and the list is fetched again from the body on
		// each iteration to get the i-th call.
		callCount = anOperation.getBody().getCallList().size();
		
		for (int i = 0; i < callCount; i++) {
			theCall = (Call)anOperation.getBody().getCallList().get(i);
			calledFunction = theCall.getFunction();
			if (!calledFunction.getEntityType().getName().equals("abstract entity")) {
				// Example: a call record with count 2 adds the called function twice.
				for (int k = 0; k < theCall.getCount(); k++) {
					resultList.add(calledFunction);
				}
			}
		}

		return resultList;
	}

}
