/*
 * Computes a numerical severity for modules. It is zero when the Blob Module property is false.
 * Otherwise it is a weighted mean of the SeverityMap grades for NOBLOBOP and WOC.
 */
package com.allenex.infusion.plugins.blobmodule;

import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SeverityBlobModule extends PropertyComputer {
  private static final long serialVersionUID = -6498916417336177178L;

  public SeverityBlobModule() {
    super("Severity Blob Module", "Severity of Blob Module [severity]", "module", "numerical");
  }

  public com.allenex.metameta.abstractions.entities.ResultEntity compute(com.allenex.metameta.abstractions.entities.AbstractEntityInterface anEntity) {
    if (!anEntity.getBooleanProperty("Blob Module"))
      return new ResultEntity(0.0);

    int blobGrade = com.allenex.infusion.plugins.util.SeverityMap.getInstance().
        getGrade("NOBLOBOP", anEntity.getNumericalPropertyAsDouble("NOBLOBOP"));

    int wocGrade = com.allenex.infusion.plugins.util.SeverityMap.getInstance().
        getGrade("WOC", anEntity.getNumericalPropertyAsDouble("WOC"));

    // WOC is weighted twice, and integer division truncates the sum before wrapping. Grades 2 and
    // 3 give (2 + 6) / 3 = 2, while grades 3 and 3 give 3.
    return new com.allenex.metameta.abstractions.entities.ResultEntity((blobGrade + 2 * wocGrade) / 3);
  }
}
