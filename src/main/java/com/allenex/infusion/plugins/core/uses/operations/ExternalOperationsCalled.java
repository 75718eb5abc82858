/*
 * Builds the "external operations called" group for a function or method: the functions called
 * from its body. Each call location decides inclusion by receiver kind, statute 1 and, for calls
 * with no receiver, absence from the "hierarchy methods called" group. The result is made
 * distinct, intersected with "outgoing called model operations" and stripped of "internal
 * operations called".
 */
package com.allenex.infusion.plugins.core.uses.operations;

import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.FunctionBody;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class ExternalOperationsCalled extends GroupBuilder {

	private static final long serialVersionUID = 1446297856691735507L;

	public ExternalOperationsCalled() {
		super("external operations called", "", new String[] {"method", "function"});
	}


	public ArrayList buildGroup(AbstractEntityInterface anOperation) {
		Function operation = (Function) anOperation;
		GroupEntity internal = anOperation.getGroup("internal operations called");
		GroupEntity hierarchy = anOperation.getGroup("hierarchy methods called");
		ArrayList<Location> instanceList;
		GroupEntity wholeGroup = new GroupEntity(new ArrayList());

		FunctionBody body = operation.getBody();
		// A function without a body calls nothing, so an empty list is returned.
		if (body == null) {
			return new ArrayList();
		}
		
		ModelElementList<Call> callList = body.getCallList();
		
		for (Call call: callList) {
			
			instanceList = call.getInstanceList();
			// Each call may have several locations, so the same function can be added once per
			// qualifying location. Location kinds other than the three tested add nothing.
			for (Location location : instanceList) {
				if (location.getKind() == Location.Kind.UNKNOWN_RECEIVER || 
						location.getKind() == Location.Kind.VARIABLE_RECEIVER) {
					Function function = call.getFunction();
					if (function.getStatute() == 1) {
						wholeGroup.add(function);
					}
				} else if (location.getKind() == Location.Kind.NO_RECEIVER) {
					Function function = call.getFunction();
					if (function.getStatute() == 1 &&
							!hierarchy.isInGroup(function)) {
						wholeGroup.add(function);
					}
				}
			}
		}
		// This variable holds the "outgoing called model operations" group, which the intersection
		// below uses as a filter. A candidate missing from it is dropped even if it passed the
		// receiver and statute checks.
		GroupEntity accessedmodelcapsuledata = anOperation.getGroup("outgoing called model operations");

		wholeGroup = wholeGroup.distinct();
		wholeGroup = wholeGroup.intersect(accessedmodelcapsuledata);
		
		return wholeGroup.exclude(internal).getElements();
	}

}
