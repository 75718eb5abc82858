/*
 * Decides whether a module is a Blob Module using the same four tests as the class rule, but with
 * the WOC_VERYHIGH_C and LOC_MODULE_VERYHIGH_C thresholds.
 */
package com.allenex.infusion.plugins.blobmodule;

import com.allenex.infusion.plugins.filters.Threshold;

public class BlobModule extends com.allenex.metameta.abstractions.plugins.filters.FilteringRule {
  private static final long serialVersionUID = -3599185565445000641L;

  public BlobModule() {
    super(new com.allenex.metameta.abstractions.plugins.Descriptor("Blob Module", "Module that has a large size and a high complexity", "module"));
  } // BlobModule

  protected boolean applyFilterImpl(com.allenex.metameta.abstractions.entities.AbstractEntityInterface aModule) {
    //extremely high Weighted Operation Count
    if (aModule.getNumericalPropertyAsDouble("WOC") < Threshold.getThreshold("WOC_VERYHIGH_C"))
      return false;

    //extremely large
    if (aModule.getNumericalPropertyAsDouble("SUM_LOC") < Threshold.getThreshold("LOC_MODULE_VERYHIGH_C"))
      return false;

    //highly non-cohesive
    if (aModule.getNumericalPropertyAsDouble("TCC") >= Threshold.HALF)
      return false;

    //at least two blob operations
    if (aModule.getNumericalPropertyAsDouble("NOBLOBOP") < 2)
      return false;

    // Reached only when WOC and SUM_LOC reach their thresholds, TCC is below HALF and NOBLOBOP is
    // at least 2; failing any one of these returns false early.
    return true;
  }
}
