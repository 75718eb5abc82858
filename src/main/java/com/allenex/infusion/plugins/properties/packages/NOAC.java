/*
 * Counts the model classes of a package that are abstract, by filtering its class group for model
 * classes and then for abstract ones.
 */
package com.allenex.infusion.plugins.properties.packages;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class NOAC extends PropertyComputer {

  private static final long serialVersionUID = -6267660641832489646L;

  public NOAC() {

    super("NOAC", "Number of Abstract Classes [inheritance]", "package", "numerical");

  }

  public ResultEntity compute(final AbstractEntityInterface aPackage) {

    // Unlike the class counter, the group is obtained through contains rather than getGroup; both
    // filters apply in sequence.
    return new ResultEntity(aPackage.contains("class group").applyFilter("is model").applyFilter(
            "is abstract").size());

  }

}
