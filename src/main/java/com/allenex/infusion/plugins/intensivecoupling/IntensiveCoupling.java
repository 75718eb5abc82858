/*
 * Decides whether a method or function has Intensive Coupling and provides the helpers that the
 * detail page and severity property reuse. The external callees are the outgoing called operations
 * minus the internal ones. They are grouped into a map from each callee's container to the callees
 * in it. applyFilterImpl flags an operation only when it is nested deeper than Threshold.SHALLOW,
 * calls at least Threshold.SMemCap external operations, and has at least one container that holds
 * more than Threshold.SMemCap of them.
 */
package com.allenex.infusion.plugins.intensivecoupling;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * FILTER for Intensive Coupling operations
 * 
 */
public class IntensiveCoupling extends FilteringRule
{

	private static final long	serialVersionUID	= 7454788005898839158L;

	public IntensiveCoupling()
	{
		// Registers the rule as "Intensive Coupling" for "method" and "function" entities. That
		// name is the boolean property the severity computer checks.
		super(new Descriptor("Intensive Coupling", "Operation that is excessively coupled with operations from one or a few different capsules", new String[] { "method", "function" }));
	}

	
	/**
	 * Takes the "outgoing called model operations" group and excludes the "internal operations
	 * called" group, leaving only the calls that leave the operation's own container.
	 */
	GroupEntity externalOperationsCalled(AbstractEntityInterface anOperation)
	{
		// remove the calls to internals
		return anOperation.getGroup("outgoing called model operations").exclude(anOperation.getGroup("internal operations called"));
	}

	/**
	 * Groups the external operations called by the given operation by their container.
	 */
	HashMap<AbstractEntityInterface, ArrayList<AbstractEntityInterface>> calledOperationsGroupByContainer(AbstractEntityInterface anOperation)
	{
		// Convenience overload that computes the external callees itself before grouping them.
		return calledOperationsGroupByContainer(anOperation,externalOperationsCalled(anOperation));
	}
	
	/**
	 * A null group is recomputed from anOperation, so callers may pass a group they have already
	 * computed to avoid querying the model twice.
	 */
	HashMap<AbstractEntityInterface, ArrayList<AbstractEntityInterface>> calledOperationsGroupByContainer(AbstractEntityInterface anOperation, GroupEntity allExternalOpCalled)
	{
		// remove the calls to internals and store them by container
		if (allExternalOpCalled == null)
			allExternalOpCalled = externalOperationsCalled(anOperation); 
		
		// Keys are callee containers, and each value lists that container's callees in the order
		// getElements returns them. The map is empty when there are no external calls.
		HashMap<AbstractEntityInterface, ArrayList<AbstractEntityInterface>> theMap;
		theMap = new HashMap<AbstractEntityInterface, ArrayList<AbstractEntityInterface>>();

		ArrayList<AbstractEntityInterface> assocOperations;
		AbstractEntityInterface container;
		for (AbstractEntityInterface anExternalOperation : allExternalOpCalled.getElements())
		{
			// Operations from the same container share one key, which lets the caller count
			// operations per supplying container.
			container = anExternalOperation.container(); 
			assocOperations = theMap.get(container);
			
			// The first callee of a container creates its list. Later callees reuse the existing
			// list, so put simply stores the same list again.
			if (assocOperations == null)
				assocOperations = new ArrayList<AbstractEntityInterface>();
			assocOperations.add(anExternalOperation);
			theMap.put(container, assocOperations);	 
		}
		return theMap;
	}
	

	
	/**
	 * The three checks run from cheapest to costliest, and each early return skips the grouping
	 * below.
	 */
	protected boolean applyFilterImpl(AbstractEntityInterface anOperation)
	{
		// The nesting depth must be strictly above the shallow threshold; at the threshold or
		// below, the operation is not considered.
		if (anOperation.getNumericalPropertyAsDouble("MAXNESTING") <= Threshold.SHALLOW)
			return false; // too shallow
		
		GroupEntity allExternalOpCalled = externalOperationsCalled(anOperation);
		// The total is compared with "<" while the per-container check below uses ">". With a
		// threshold of 4, a total of 4 passes this test but still needs one container holding 5 or
		// more.
		if (allExternalOpCalled.size() < Threshold.SMemCap)
			return false; // not enough interactions
		
		
		HashMap<AbstractEntityInterface, ArrayList<AbstractEntityInterface>> distributionMap = calledOperationsGroupByContainer(anOperation,allExternalOpCalled);
		
		// relevant capsules
		
		for (AbstractEntityInterface aContainer : distributionMap.keySet())  
			if (distributionMap.get(aContainer).size() > Threshold.SMemCap)
				return true;	
	
		// No container was called intensively, even though the total reached the threshold.
		return false;
	}

	
	
}
