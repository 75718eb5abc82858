package com.allenex.infusion.plugins.properties.system;

/**
 * Computes the QDI for cohesion (design flaw). For Java models this is CohesionJAVA, for C models CohesionC;
 * otherwise it is CohesionCPP when alpha is zero, or the mean of CohesionC and CohesionCPP weighted by alpha.
 * 
 */
public class Cohesion extends QualityIndexPropertyComputer {

  private static final long serialVersionUID = -5708906857128984494L;

  public Cohesion() {
    // Reads CohesionJAVA, CohesionC or CohesionCPP according to the model language and alpha.
    super("Cohesion");
  }

}
