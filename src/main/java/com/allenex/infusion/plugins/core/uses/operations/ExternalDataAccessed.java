/*
 * Builds the "external data accessed" group for a function or method from two sources: variables
 * reached through its body's accesses, and accessor functions reached through its body's calls.
 * Each access or call is checked per location, and candidates are kept by receiver kind, statute 1
 * and, for locations with no receiver, absence from a hierarchy group. The merged group is made
 * distinct, intersected with the union of "accessed model capsule data" and "outgoing called model
 * accessors", and stripped of "internal data accessed".
 */
package com.allenex.infusion.plugins.core.uses.operations;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.FunctionBody;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class ExternalDataAccessed extends GroupBuilder {

	private static final long serialVersionUID = 5588300172698769877L;

	
	
	public ExternalDataAccessed() {
		super("external data accessed", "", new String[] {"method", "function"});
	}


	public ArrayList buildGroup(AbstractEntityInterface anOperation) {
		Function operation = (Function) anOperation;
		GroupEntity internal = anOperation.getGroup("internal data accessed");
		GroupEntity hierarchy = anOperation.getGroup("hierarchy data accessed");
		ArrayList<Location> instanceList;
		GroupEntity wholeGroup = new GroupEntity(new ArrayList());

		FunctionBody body = operation.getBody();
		// Without a body there are neither accesses nor calls, so an empty list is returned before
		// any group is built.
		if (body == null) {
			return new ArrayList();
		}
		
		ModelElementList<Access> accessList = body.getAccessList();
		
		// A null access list skips only the access phase; the call phase still runs.
		if (accessList != null)
		for (Access access: accessList) {
			
			instanceList = access.getInstanceList();
			for (Location location : instanceList) {
				if (location.getKind() == Location.Kind.UNKNOWN_RECEIVER || 
						location.getKind() == Location.Kind.VARIABLE_RECEIVER) {
					Variable variable = access.getVariable();
					if (variable.getStatute() == 1) {
						wholeGroup.add(variable);
					}
				} else if (location.getKind() == Location.Kind.NO_RECEIVER) {
					Variable variable = access.getVariable();
					if (variable.getStatute() == 1 &&
							!hierarchy.isInGroup(variable)) {
						wholeGroup.add(variable);
					}
				}
			}
		}
		
		
		// The hierarchy variable is reassigned here. Calls with no receiver are filtered against
		// the container's "base data hierarchy specific" group instead of this operation's
		// "hierarchy data accessed" group.
		hierarchy = anOperation.container().getGroup("base data hierarchy specific");
		ModelElementList<Call> callList = body.getCallList();
		
		// Only called functions that satisfy "is accessor" are collected, so data reached through
		// accessor calls counts alongside direct accesses.
		for (Call call: callList) {
			
			instanceList = call.getInstanceList();
			for (Location location : instanceList) {
				if (location.getKind() == Location.Kind.UNKNOWN_RECEIVER || 
						location.getKind() == Location.Kind.VARIABLE_RECEIVER) {
					Function function = call.getFunction();
					if (function.getStatute() == 1 &&
							function.satisfiesCondition("is accessor")) {
						wholeGroup.add(function);
					}
				} else if (location.getKind() == Location.Kind.NO_RECEIVER) {
					Function function = call.getFunction();
					if (function.getStatute() == 1 &&
							!hierarchy.isInGroup(function) &&
							function.satisfiesCondition("is accessor")) {
						wholeGroup.add(function);
					}
				}
			}
		}
		GroupEntity accessedmodelcapsuledata = anOperation.getGroup("accessed model capsule data")
				.union(anOperation.getGroup("outgoing called model accessors"));

		wholeGroup = wholeGroup.distinct();
		// Only candidates also found in the capsule-data group or the outgoing-accessor group
		// survive. Example: a statute-1 variable reached through a variable receiver but absent
		// from both groups is dropped here.
		wholeGroup = wholeGroup.intersect(accessedmodelcapsuledata);
		
		return wholeGroup.exclude(internal).getElements();
	}

	
}
