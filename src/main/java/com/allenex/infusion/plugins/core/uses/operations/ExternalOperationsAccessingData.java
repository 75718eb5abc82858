/*
 * Builds the "external operations accessing data" group for a function or method: its callers that
 * lie outside its internal caller group. It uses the entity's "internal caller operations" and
 * "hierarchy caller methods" groups. Callers are kept by the receiver kind of each call location,
 * statute 1 and, for calls without a receiver, absence from the hierarchy group.
 */
package com.allenex.infusion.plugins.core.uses.operations;

import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class ExternalOperationsAccessingData extends GroupBuilder {

	private static final long serialVersionUID = 1298033703127622564L;

	public ExternalOperationsAccessingData() {
		super("external operations accessing data", "", new String[] {"method", "function"});
	}


	public ArrayList buildGroup(AbstractEntityInterface anOperation) {
		// The test uses contradictsCondition, so the inherited emptyGroup is returned early only
		// when the entity contradicts "is accessor".
		if (anOperation.contradictsCondition("is accessor")) {
			return emptyGroup;
		}
		Function operation = (Function) anOperation;
		GroupEntity internal = anOperation.getGroup("internal caller operations");
		GroupEntity hierarchy = anOperation.getGroup("hierarchy caller methods");
		ArrayList<Location> instanceList;
		GroupEntity wholeGroup = new GroupEntity((new ArrayList()));


		ModelElementList<Call> callList = operation.getIncomingCallList();

		for (Call call : callList) {

			instanceList = call.getInstanceList();
			for (Location location : instanceList) {
				if (location.getKind() == Location.Kind.UNKNOWN_RECEIVER ||
						location.getKind() == Location.Kind.VARIABLE_RECEIVER) {
					Function function = (Function) call.getBody().getScope();
					if (function.getStatute() == 1) {
						wholeGroup.add(function);
					}
				} else if (location.getKind() == Location.Kind.NO_RECEIVER) {
					// The calling scope is cast to Function, so a scope of another kind throws
					// ClassCastException.
					Function function = (Function) call.getBody().getScope();
					if (function.getStatute() == 1 &&
							!hierarchy.isInGroup(function)) {
						wholeGroup.add(function);
					}
				}
			}
		}

		// A caller with several qualifying call locations is added more than once, so distinct
		// runs before the internal callers are excluded.
		wholeGroup = wholeGroup.distinct();
		return wholeGroup.exclude(internal).getElements();
	}

}
