package com.allenex.infusion.plugins.properties.system;

/**
 * Computes the QDI for encapsulation (design flaw). For Java models this is EncapsulationJAVA, for C models
 * EncapsulationC; otherwise it is EncapsulationCPP when alpha is zero, or the mean of EncapsulationC and
 * EncapsulationCPP weighted by alpha.
 * 
 */
public class Encapsulation extends QualityIndexPropertyComputer {

  private static final long serialVersionUID = -5708906857128984494L;

  public Encapsulation() {
    // The name "Encapsulation" prefixes each per-language property read by the base class.
    super("Encapsulation");
  }

}
