/*
 * Computes a numerical Shotgun Surgery severity for functions and methods. It returns 0.0 when the
 * flag is absent. Otherwise it combines the SeverityMap grades of the ICIO, ICDO, OCIO and OCDO
 * metrics, weighting the two incoming metrics double.
 */
package com.allenex.infusion.plugins.shotgunsurgery;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * Property computer for the severity of Shotgun Surgery for Operations.
 * 
 */
public class SeverityShotgunSurgery extends PropertyComputer {

  private static final long serialVersionUID = 1319143009038088833L;


  public SeverityShotgunSurgery() {
    super("Severity Shotgun Surgery", "Severity of Shotgun Surgery [severity]", new String[] { "function", "method" },
        "numerical");
  }


  @Override
  public ResultEntity compute(AbstractEntityInterface anOperation) {
    // The flag is checked first, so operations without Shotgun Surgery get zero whatever their
    // metric values.
    if (!anOperation.getBooleanProperty("Shotgun Surgery")) {
      return new ResultEntity(0.0);
    }
    int icioGrade = SeverityMap.getInstance().getGrade("ICIO", anOperation.getNumericalPropertyAsDouble("ICIO"));
    int icdoGrade = SeverityMap.getInstance().getGrade("ICDO", anOperation.getNumericalPropertyAsDouble("ICDO"));
    int ocioGrade = SeverityMap.getInstance().getGrade("OCIO", anOperation.getNumericalPropertyAsDouble("OCIO"));
    int ocdoGrade = SeverityMap.getInstance().getGrade("OCDO", anOperation.getNumericalPropertyAsDouble("OCDO"));
    // This is a weighted mean with the incoming grades counted twice, using integer division that
    // truncates. For example, grades 8, 6, 4 and 3 give (2*14+7)/6 = 35/6 = 5, not 5.83.
    int finalGrade = (2 * (icioGrade + icdoGrade) + ocioGrade + ocdoGrade) / 6;

    return new ResultEntity(finalGrade);
  }

}
