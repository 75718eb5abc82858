package com.allenex.infusion.plugins.distortedhierarchy;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

import java.util.Iterator;

/**
 * Filtering rule that flags the root of a narrow, deep hierarchy whose subclasses add little to
 * the inherited interface.
 */
public class DistortedHierachy extends FilteringRule {

	private static final long serialVersionUID = -7565245200219751081L;

	public DistortedHierachy() {
		super(new Descriptor("Distorted Hierarchy",
				"Inheritance hierarchy that is unusually narrow and deep", "class"));
		
	}

	/**
	 * The checks run from cheapest to costliest; each one can reject early, so the walk over all
	 * derived classes and the recursive base check run only for classes that pass the metric
	 * tests.
	 */
	protected boolean applyFilterImpl(AbstractEntityInterface aClass) {
		
		if (aClass.getNumericalPropertyAsDouble("NOCHLD") > 3.0) 
		// the hierarchy is not narrow
		return false;

		if (aClass.getNumericalPropertyAsDouble("HIT") < Threshold.MANY) 
		// the hierarchy is not deep
		return false;
		
		GroupEntity allDerivedClasses = aClass.getGroup("all derived classes");			
		
		double averageExtensionOfInterfaceinChildren = aClass.getNumericalPropertyAsDouble("AVG_PNAS");
		
		// With a quarter as the limit, an average of 0.25 or more of newly added services already
		// counts as a real extension.
		if (averageExtensionOfInterfaceinChildren >= Threshold.ONE_QUARTER)
		// the subclasses extend the interface of the base
		return false;
		
		// the hierarchy is narrow and deep and the children do not extend
	
		Iterator iterator = allDerivedClasses.getElements().iterator();
		// A single derived class with more than a few children of its own is enough to reject the
		// whole hierarchy.
		while (iterator.hasNext()) {

			AbstractEntityInterface aChildClass = (AbstractEntityInterface) iterator.next();
			if (aChildClass.getNumericalPropertyAsDouble("NOCHLD") > Threshold.FEW)
			// some of the children have other descendants
			return false;
		}
		
		// Only the topmost flagged class is reported: if any base class also matches this same
		// rule, this class is dropped so one hierarchy yields a single hit.
		if (aClass.getGroup("all base model classes").applyFilter("Distorted Hierarchy").size() > 0) {
			// the base class is affected by Distorted Hierarchy too
			return false;
		}
		// the hierarchy is narrow and deep and the children don't extend the interface at all!
		return true;
	}

}
