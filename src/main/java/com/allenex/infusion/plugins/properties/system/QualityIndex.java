/*
 * Picks the quality index value matching the model's language. Java and C models use their own
 * stored values directly. For other models, alpha from the preferences either selects the C++
 * value alone or blends C and C++.
 */
package com.allenex.infusion.plugins.properties.system;

import com.allenex.infusion.Activator;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;
import com.allenex.metameta.metamodel.MetaModel;

public class QualityIndex extends PropertyComputer {

  private static final long serialVersionUID = -5708906857128984494L;

  /**
   * public constructor
   */
  public QualityIndex() {
    super("QualityIndex", "Quality Index", new String[]{"system", "subsystem", "class"}, "numerical");
  }

  public ResultEntity compute(final AbstractEntityInterface anEntity) {
    // Alpha is read before the language check, even though only the non-Java, non-C branches use
    // it.
    final double alpha =
            Activator.getDefault().getPreferenceStore().getDouble("qualityModelAlpha");
    if (MetaModel.instance().isJava()) {
      return new ResultEntity(anEntity.getNumericalPropertyAsDouble("QualityIndexJAVA"));
    } else if (MetaModel.instance().isC()) {
      return new ResultEntity(anEntity.getNumericalPropertyAsDouble("QualityIndexC"));
    } else if (alpha == 0) {
      return new ResultEntity(anEntity.getNumericalPropertyAsDouble("QualityIndexCPP"));
    } else {
      // Weighted blend: alpha 0.3 with C = 10 and C++ = 20 gives 0.3*10 + 0.7*20 = 17.
      return new ResultEntity((alpha)
              * (anEntity.getNumericalPropertyAsDouble("QualityIndexC")) + ((1.0 - alpha)
              * (anEntity.getNumericalPropertyAsDouble("QualityIndexCPP"))));
    }
  }

}
