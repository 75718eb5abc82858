/*
 * Decides whether a class is a Blob Class. applyFilterImpl returns true only when all four tests
 * pass, and the first test that fails returns false at once.
 */
package com.allenex.infusion.plugins.blobclass;

import com.allenex.infusion.plugins.filters.Threshold;

public class BlobClass extends com.allenex.metameta.abstractions.plugins.filters.FilteringRule {
  private static final long serialVersionUID = -6827555278525542271L;

  public BlobClass() {
    super(new com.allenex.metameta.abstractions.plugins.Descriptor("Blob Class", "Class that has a large size and a high complexity", "class"));
  } // BlobClass

  protected boolean applyFilterImpl(com.allenex.metameta.abstractions.entities.AbstractEntityInterface aClass) {
    //extremely high Weighted Operation Count
    if (aClass.getNumericalPropertyAsDouble("WOC") < Threshold.getThreshold("WOC_VERYHIGH"))
      return false;

    //extremely large
    if (aClass.getNumericalPropertyAsDouble("SUM_LOC") < Threshold.getThreshold("LOC_CLASS_VERYHIGH"))
      return false;

    //highly non-cohesive
    if (aClass.getNumericalPropertyAsDouble("TCC") >= Threshold.HALF)
      return false;

    //at least two blob operations
    if (aClass.getNumericalPropertyAsDouble("NOBLOBOP") < 2)
      return false;

    // Reached only when WOC and SUM_LOC are at or above their very-high thresholds, TCC is below
    // HALF and NOBLOBOP is at least 2; a class with NOBLOBOP 1 already stopped at the previous
    // check.
    return true;
  }
}
