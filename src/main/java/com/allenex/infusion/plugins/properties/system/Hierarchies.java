package com.allenex.infusion.plugins.properties.system;

/**
 * Computes the QDI for hierarchies (design flaw). For Java models this is HierarchiesJAVA, for C models HierarchiesC;
 * otherwise it is HierarchiesCPP.
 * 
 */
public class Hierarchies extends QualityIndexPropertyComputer {

  public Hierarchies() {
    // The base class never blends this name by alpha; the CPP value is used.
    super("Hierarchies");
  }

}
