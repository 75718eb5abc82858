package com.allenex.infusion.plugins.properties.system;

/**
 * Computes the QDI for reusability (design flaw). For Java models this is ReusabilityJAVA, for C models
 * ReusabilityC; otherwise it is ReusabilityCPP when alpha is zero, or the mean of ReusabilityC and ReusabilityCPP
 * weighted by alpha.
 * 
 */
public class Reusability extends QualityIndexPropertyComputer {

  public Reusability() {
    // Selects ReusabilityJAVA, ReusabilityC or ReusabilityCPP through the base class.
    super("Reusability");
  }

}
