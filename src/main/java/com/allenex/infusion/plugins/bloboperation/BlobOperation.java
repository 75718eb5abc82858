/*
 * Decides whether a method or function counts as a Blob Operation by checking its metrics against
 * thresholds and returning false at the first metric that falls short. Procedural operations use
 * the thresholds whose names end in _C, and others use the object-oriented ones. The filter
 * accepts the operation only when every check passes.
 */
package com.allenex.infusion.plugins.bloboperation;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class BlobOperation extends FilteringRule {
	public BlobOperation() {
		super(new Descriptor("Blob Operation","An operation detected to be a Blob Operation",new String[] {"method","function"}));
	}

	@Override
	protected boolean applyFilterImpl(AbstractEntityInterface anOperation) {
		boolean isProcedural = anOperation.satisfiesCondition("is procedural");
		// The very-high LOC limit for a whole container is the product of two thresholds, and the
		// operation must exceed half of it: with factors 100 and 4 the limit is 400, so LOC must
		// be above 200.
		double LOC_CAPSULE_VERY_HIGH    = isProcedural 
											? Threshold.getThreshold("LOC_VERYHIGH_C")*Threshold.getThreshold("NOGF_NOMOD_HIGH_C") 
											: Threshold.getThreshold("LOC_VERYHIGH")*Threshold.getThreshold("NOM_NOC_HIGH");
		double CYCLO_OPERATION_HIGH     = isProcedural ? Threshold.getThreshold("CYCLO_NOF_HIGH_C") : Threshold.getThreshold("CYCLO_NOM_HIGH");
		double NOAV_OPERATION_HIGH      = isProcedural ? Threshold.getThreshold("NOAV_NOF_HIGH_C") : Threshold.getThreshold("NOAV_NOM_HIGH");
		
//		If operation is part of a blob, than its LOC must be also high
		if (anOperation.getNumericalPropertyAsDouble("LOC")<=LOC_CAPSULE_VERY_HIGH*0.5) return false; //capsule's LOC is summed up from LOC of the operation
		
		// The comparison is strict here, so a CYCLO equal to the threshold passes, whereas the LOC
		// check above rejects equality.
		if (anOperation.getNumericalPropertyAsDouble("CYCLO")<CYCLO_OPERATION_HIGH) return false;
		if (anOperation.getNumericalPropertyAsDouble("MAXNESTING")<Threshold.DEEP) return false;
		
		if (anOperation.getNumericalPropertyAsDouble("LOCOMM")<Threshold.FEW) return false; 
		
//		Parameters for free functions should be ignored unconditionally for now
		boolean manyParameters = (isProcedural ? true : anOperation.getNumericalPropertyAsDouble("NOPAR")>=Threshold.getThreshold("NOPAR_AVG"));
		// For procedural operations manyParameters is forced to true, so the NOPAR test only
		// filters non-procedural ones, and a NOPAR equal to NOPAR_AVG already counts as many.
		if (!manyParameters) return false; 
		
		if (anOperation.getNumericalPropertyAsDouble("NOAV")<NOAV_OPERATION_HIGH) return false;
		
		
		// Reached only when all six metric checks have passed.
		return true;
	}
}
