package com.allenex.infusion.plugins.properties.system;

/**
 * Computes the QDI for changeability (design flaw). For Java models this is ChangeabilityJAVA, for C models
 * ChangeabilityC; otherwise it is ChangeabilityCPP when alpha is zero, or the mean of ChangeabilityC and
 * ChangeabilityCPP weighted by alpha.
 * 
 */
public class Changeability extends QualityIndexPropertyComputer {

  public Changeability() {

    // The name is the prefix for the per-language properties ChangeabilityJAVA, ChangeabilityC and
    // ChangeabilityCPP.
    super("Changeability");
  }

}
