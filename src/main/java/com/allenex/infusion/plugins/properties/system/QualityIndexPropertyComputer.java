/*
 * Shared computation for the named quality deficit properties such as Cohesion or Coupling. A
 * subclass passes only a base name. compute appends a language suffix, JAVA, C or CPP, to read the
 * matching stored property. For other models it blends the C and CPP values by the preference
 * alpha.
 */
package com.allenex.infusion.plugins.properties.system;

import com.allenex.infusion.Activator;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;
import com.allenex.metameta.metamodel.MetaModel;

public class QualityIndexPropertyComputer extends PropertyComputer {

  private static final long serialVersionUID = -5708906857128984494L;
  /**
   * Base name used both as the property's name and description and as the prefix for the stored
   * per-language properties.
   */
  private final String name;

  public QualityIndexPropertyComputer(final String name) {
    // Registered for every entity kind from system down to method and function, so one subclass
    // covers all levels.
    super(name, name, new String[]{"system", "subsystem", "package", "file", "class", "module", "method", "function"}, "numerical");
    this.name = name;
  }

  public ResultEntity compute(final AbstractEntityInterface anEntity) {
    if (MetaModel.instance().isJava()) {
      return new ResultEntity(anEntity.getNumericalPropertyAsDouble(name + "JAVA"));
    } else if (MetaModel.instance().isC()) {
      return new ResultEntity(anEntity.getNumericalPropertyAsDouble(name + "C"));
    } else {
      // Alpha is needed only for models that are neither Java nor C.
      final double alpha =
              Activator.getDefault().getPreferenceStore().getDouble("qualityModelAlpha");
      if (alpha == 0) {
        return new ResultEntity(anEntity.getNumericalPropertyAsDouble(name + "CPP"));
      } else {
        // Hierarchies use only the C++ value
        if (name.equals("Hierarchies")) return new ResultEntity(anEntity.getNumericalPropertyAsDouble(name + "CPP"));
        else
          return new ResultEntity((alpha) * (anEntity.getNumericalPropertyAsDouble(name + "C")) + ((1.0 - alpha) * (anEntity.getNumericalPropertyAsDouble(name + "CPP"))));
      }
    }
  }

}
