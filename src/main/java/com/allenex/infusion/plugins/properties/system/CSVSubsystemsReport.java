/*
 * Builds a CSV text report with quality index values for the system and for each of its
 * subsystems. The output has a header and a row for the system, then a second header and one row
 * per subsystem. Each value is a stored property divided by the entity's own TOTALLOC and scaled
 * to per thousand lines. The Hierarchies column appears only for object-oriented or mixed models.
 */
package com.allenex.infusion.plugins.properties.system;

import com.allenex.infusion.Activator;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;
import com.allenex.metameta.metamodel.MetaModel;

import java.text.DecimalFormat;

public class CSVSubsystemsReport extends PropertyComputer {

  private static final long serialVersionUID = 1614180198966936422L;

  public CSVSubsystemsReport() {

    super("CSV Subsystems Report", "CSV Subsystems Report", "system", "numerical");

  }

  public ResultEntity compute(final AbstractEntityInterface anEntity) {
    final GroupEntity subsystemgroup = anEntity.getGroup("subsystem group");
    // Alpha is read once and reused for every column decision, so headers and rows agree within
    // one call.
    final double alpha =
            Activator.getDefault().getPreferenceStore().getDouble("qualityModelAlpha");

    String result =
            "System name, QDI, SizeAndComplexity, Encapsulation, Cohesion, Coupling";

    if (MetaModel.instance().isObjectOrientedOrMixed(alpha)) {
      result += ", Hierarchies";
    }
    result += "\n";
    // The system row is normalised by the whole system's line count.
    double totalLOC = anEntity.getNumericalPropertyAsDouble("TOTALLOC");
    result +=
            anEntity.getName() + ", "
                    + computeProperty("QualityIndex", anEntity, totalLOC) + ", "
                    + computeProperty("SizeAndComplexity", anEntity, totalLOC) + ", "
                    + computeProperty("Encapsulation", anEntity, totalLOC) + ", "
                    + computeProperty("Cohesion", anEntity, totalLOC) + ", "
                    + computeProperty("Coupling", anEntity, totalLOC);
    // the Hierarchies column is only reported for object-oriented or mixed systems
    if (MetaModel.instance().isObjectOrientedOrMixed(alpha)) {
      result +=
              ", " + computeProperty("Hierarchies", anEntity, totalLOC);
    }

    result += "\n";

    // The subsystem section starts with its own header row after the system row.
    result +=
            "Subsystem name, QDI, SizeAndComplexity, Encapsulation, Cohesion, Coupling";
    if (MetaModel.instance().isObjectOrientedOrMixed(alpha)) {
      result += ", Hierarchies";
    }
    result += "\n";

    for (int i = 0; i < subsystemgroup.size(); i++) {
      AbstractEntityInterface elementAt = subsystemgroup.getElementAt(i);
      // Each subsystem is normalised by its own line count, not the system's.
      totalLOC = elementAt.getNumericalPropertyAsDouble("TOTALLOC");

      result +=
              elementAt.getName() + ", "
                      + computeProperty("QualityIndex", elementAt, totalLOC) + ", "
                      + computeProperty("SizeAndComplexity", elementAt, totalLOC) + ", "
                      + computeProperty("Encapsulation", elementAt, totalLOC) + ", "
                      + computeProperty("Cohesion", elementAt, totalLOC) + ", "
                      + computeProperty("Coupling", elementAt, totalLOC);
      if (MetaModel.instance().isObjectOrientedOrMixed(alpha)) {
        result +=
                ", " + computeProperty("Hierarchies", elementAt, totalLOC);
      }
      result += "\n";
    }

    return new ResultEntity(result);
  }

  /**
   * Reads the named property, normalises it and formats it as text for one CSV cell.
   */
  private String computeProperty(final String propertyName, final AbstractEntityInterface anElement, final double totalLOC) {
    // The "#0.0" pattern keeps one decimal place and at least one integer digit, so 0.04 prints as
    // "0.0".
    final DecimalFormat twoDecimals = new DecimalFormat("#0.0");
    return twoDecimals.format(normalize(anElement.getNumericalPropertyAsDouble(propertyName), totalLOC));
  }

  private double normalize(final double qualityDeficitIndex, final double totalLOC) {
    // Scales the value to per thousand lines; for example, 25 over 5000 lines gives 25 / 5000 *
    // 1000 = 5.0.
    return qualityDeficitIndex / totalLOC * 1000;
  }

}
