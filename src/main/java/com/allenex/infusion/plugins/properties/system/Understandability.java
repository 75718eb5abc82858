package com.allenex.infusion.plugins.properties.system;

/**
 * Computes the QDI for understandability (design flaw). For Java models this is UnderstandabilityJAVA, for C models
 * UnderstandabilityC; otherwise it is UnderstandabilityCPP when alpha is zero, or the mean of UnderstandabilityC and
 * UnderstandabilityCPP weighted by alpha.
 * 
 */
public class Understandability extends QualityIndexPropertyComputer {

  public Understandability() {
    // Reads UnderstandabilityJAVA, UnderstandabilityC or UnderstandabilityCPP per language and
    // alpha.
    super("Understandability");
  }
}
