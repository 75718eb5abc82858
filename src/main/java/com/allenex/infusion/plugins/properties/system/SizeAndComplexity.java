package com.allenex.infusion.plugins.properties.system;

/**
 * Computes the QDI for size and complexity (design flaw). For Java models this is SizeAndComplexityJAVA, for C models
 * SizeAndComplexityC; otherwise it is SizeAndComplexityCPP when alpha is zero, or the mean of SizeAndComplexityC and
 * SizeAndComplexityCPP weighted by alpha.
 * 
 */
public class SizeAndComplexity extends QualityIndexPropertyComputer {

  public SizeAndComplexity() {
    // "SizeAndComplexity" prefixes the per-language properties and also names the CSV report
    // column.
    super("SizeAndComplexity");
  }

}
