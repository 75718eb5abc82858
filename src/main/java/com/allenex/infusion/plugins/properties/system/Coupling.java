package com.allenex.infusion.plugins.properties.system;

/**
 * Computes the QDI for coupling (design flaw). For Java models this is CouplingJAVA, for C models CouplingC;
 * otherwise it is CouplingCPP when alpha is zero, or the mean of CouplingC and CouplingCPP weighted by alpha.
 * 
 */

public class Coupling extends QualityIndexPropertyComputer {

  public Coupling() {
    // Selects CouplingJAVA, CouplingC or CouplingCPP through the shared base computation.
    super("Coupling");
  }

}
