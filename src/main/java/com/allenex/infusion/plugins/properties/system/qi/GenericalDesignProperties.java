/*
 * Base class for the per-language design-property computers. The constructor registers each
 * property under a name built from the property and the language key. compute passes the entity,
 * the subclass's property name and its language type to QDIUtil.getScore and wraps the number in a
 * ResultEntity.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.infusion.plugins.qdi.QDIUtil;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;
import com.allenex.metameta.metamodel.TypeOfLanguage;

public abstract class GenericalDesignProperties
extends PropertyComputer
{

  private static final long serialVersionUID = -2617137602003644600L;

  public GenericalDesignProperties(String designProperty, String language)
  {
    // The name is joined with no separator, so ("Coupling","JAVA") gives "CouplingJAVA" with the
    // description "Coupling for JAVA"; the array lists the entity kinds this property is offered
    // for.
    super(designProperty+language, designProperty+" for "+language, new String[] {
        "system",
        "subsystem",
        "package",
        "file",
        "class",
        "method",
        "module",
        "function",
    }, "numerical");
  }

  public abstract TypeOfLanguage getTypeOfLanguage();

  public abstract String getDesignProperty();

  public ResultEntity compute(AbstractEntityInterface anEntity)
  {
    return new ResultEntity(QDIUtil.getScore(
      anEntity,
      getDesignProperty(),
      getTypeOfLanguage(),
      true));
  }
}
