/*
 * Counts the model classes of a package or subsystem by filtering its class group with "is model"
 * and returning the size.
 */
package com.allenex.infusion.plugins.properties.packages;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class NOC extends PropertyComputer {

  private static final long serialVersionUID = -366600067269836796L;

  public NOC() {

    super("NOC", "Number of Classes [size, complexity]", new String[]{"package", "subsystem"}, "numerical");

  }

  public ResultEntity compute(final AbstractEntityInterface anEntity) {

    return new ResultEntity(anEntity.getGroup("class group").applyFilter("is model").size());

  }

}
