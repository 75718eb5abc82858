/*
 * Combines class-level and method-level antipattern severities into one score. The four class
 * smells count in full and the two hierarchy smells count at half weight. Each method smell adds
 * its average severity over the affected methods, divided by four. MetaModel decides from a
 * preference-store alpha value whether the system is procedural.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.infusion.Activator;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;
import com.allenex.metameta.metamodel.MetaModel;

/**
 * Sums up the severities of the antipatterns detected in a class and in its
 * regular methods. Procedural systems get 0.
 *
 * @stereotype property
 */
public class CRIX extends PropertyComputer{

  public CRIX() { 
    super ( "CRIX", "",
        "class",
        "numerical" );
  }

  public ResultEntity compute(AbstractEntityInterface measuredClass){
    double crix = 0.0f;
    // The alpha threshold comes from the plugin preference store, so changing that preference can
    // switch every class to 0.
    double alpha = Activator.getDefault().getPreferenceStore().getDouble("qualityModelAlpha");
    if (MetaModel.instance().isProcedural(alpha)) return new ResultEntity(0.0);
    // Only the regular methods group supplies method-level severities.
    GroupEntity methods =
          measuredClass.contains("regular methods");

    double BC = measuredClass.getNumericalPropertyAsDouble("Severity Blob Class");
    double GC = measuredClass.getNumericalPropertyAsDouble("Severity God Class");
    double DC = measuredClass.getNumericalPropertyAsDouble("Severity Data Class");
    double SC = measuredClass.getNumericalPropertyAsDouble("Severity Schizophrenic Class");
    double RPB = measuredClass.getNumericalPropertyAsDouble("Severity Refused Parent Bequest");
    double TB = measuredClass.getNumericalPropertyAsDouble("Severity Tradition Breaker");

    // Blob 2 and God 3, with Tradition Breaker 1 and Refused Parent Bequest 1, give 5 + 0.5*2 = 6.
    crix += BC + DC + SC + GC;
    crix += 0.5 * (TB + RPB);
    
    double FEs = 0.0;
    double BOs = 0.0;
    double ICs = 0.0;
    double SSs = 0.0;
    double DCLs = 0.0;
    double EDUPs = 0.0;
    double HDUPs = 0.0;
    /*
     * Aggregate antipatterns severities at the method level; each sum is
     * averaged below over the methods affected by that antipattern.
     */
    for(AbstractEntityInterface crtMethod : methods.getElements()){
      FEs += crtMethod.getNumericalPropertyAsDouble("Severity Feature Envy");
      BOs += crtMethod.getNumericalPropertyAsDouble("Severity Blob Operation");
      ICs += crtMethod.getNumericalPropertyAsDouble("Severity Intensive Coupling");
      SSs += crtMethod.getNumericalPropertyAsDouble("Severity Shotgun Surgery");
      DCLs += crtMethod.getNumericalPropertyAsDouble("Severity Data Clumps");
      EDUPs += crtMethod.getNumericalPropertyAsDouble("Severity Significant External Duplication");
      HDUPs += crtMethod.getNumericalPropertyAsDouble("Severity Significant Sibling Duplication");
    }
    
    // Each sum is divided by the number of methods passing the matching filter, then by 4; Feature
    // Envy severities 2 and 4 on two flagged methods add 6/2/4 = 0.75. The > 0 check skips any
    // antipattern with no severity at all.
    if (FEs > 0.0) crix += FEs / methods.applyFilter("Feature Envy").size() / 4.0;
    if (BOs > 0.0) crix += BOs / methods.applyFilter("Blob Operation").size() / 4.0;
    if (ICs > 0.0) crix += ICs / methods.applyFilter("Intensive Coupling").size() / 4.0;
    if (SSs > 0.0) crix += SSs / methods.applyFilter("Shotgun Surgery").size() / 4.0;
    if (DCLs > 0.0) crix += DCLs / methods.applyFilter("Data Clumps").size() / 4.0;
    if (EDUPs > 0.0) crix += EDUPs / methods.applyFilter("Significant External Duplication").size() / 4.0;
    if (HDUPs > 0.0) crix += HDUPs / methods.applyFilter("Significant Sibling Duplication").size() / 4.0;
    
    return new ResultEntity( crix );
  }
}
