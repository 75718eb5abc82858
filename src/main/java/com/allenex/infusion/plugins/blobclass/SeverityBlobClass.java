/*
 * Computes a numerical severity for classes. It is zero when the Blob Class property, the name
 * BlobClass gives its descriptor, is false. Otherwise it is a weighted mean of the SeverityMap
 * grades for NOBLOBOP and WOC.
 */
package com.allenex.infusion.plugins.blobclass;

import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SeverityBlobClass extends PropertyComputer {
  private static final long serialVersionUID = -6498916417336177178L;

  public SeverityBlobClass() {
    super("Severity Blob Class", "Severity of Blob Class [severity]", "class", "numerical");
  }

  public com.allenex.metameta.abstractions.entities.ResultEntity compute(com.allenex.metameta.abstractions.entities.AbstractEntityInterface anEntity) {
    if (!anEntity.getBooleanProperty("Blob Class"))
      return new ResultEntity(0.0);

    int blobGrade = com.allenex.infusion.plugins.util.SeverityMap.getInstance().
        getGrade("NOBLOBOP", anEntity.getNumericalPropertyAsDouble("NOBLOBOP"));

    int wocGrade = com.allenex.infusion.plugins.util.SeverityMap.getInstance().
        getGrade("WOC", anEntity.getNumericalPropertyAsDouble("WOC"));

    // WOC counts twice, and integer division truncates before the result is wrapped; for example,
    // grades 1 and 3 give (1 + 6) / 3 = 2.
    return new ResultEntity((blobGrade + 2 * wocGrade) / 3);
  }
}
