/*
 * Averages a cohesion score over the classes and modules of a file, package or subsystem. compute
 * collects both capsule kinds and sums computeForCapsule over them. computeForCapsule scores one
 * capsule by how many of its operations share called operations, over all ordered pairs of
 * operations.
 */
package com.allenex.infusion.plugins.properties.packages;

import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class AVG_TFCC extends PropertyComputer {

  private static final long serialVersionUID = -9157748941399416258L;

  public AVG_TFCC() {

    super("AVG_TFCC", "Tight functional Capsule Cohesion [cohesion]", new String[]{"file", "package",
      "subsystem"}, "numerical");

  }

  public ResultEntity compute(final AbstractEntityInterface anEntity) {
    Double sum = 0.0;
    final GroupEntity capsuleGroup =
            ((GroupEntity) anEntity.getGroup("class group").union((GroupEntity) anEntity.getGroup(
                    "module group")));
    // An entity with no classes or modules scores 0.0, which also avoids dividing by zero below.
    if (capsuleGroup.size() == 0) {
      return new ResultEntity(0.0);
    }
    for (int i = 0; i < capsuleGroup.size(); i++) {
      sum = sum + computeForCapsule(capsuleGroup.getElementAt(i));
    }
    return new ResultEntity(sum.doubleValue() / capsuleGroup.size());
  }

  /**
   * Classes are scored on their object methods without creational ones; any other capsule is
   * scored on its function group.
   */
  private Double computeForCapsule(final AbstractEntityInterface anEntity) {
    GroupEntity operations;
    // what exactly should be the operations for computing, since this
    // property will be a
    // part of a larger computation starting for every system?
    if (anEntity.hasEntityType("class")) {
      // all object methods except the creational ones
      operations = ((GroupEntity) anEntity.getGroup("object methods>>not is creational method"));
    } else {
      operations = ((GroupEntity) anEntity.getGroup("function group"));
    }
    double cohesivePairs = 0.0;
    final double nrOfOperations = operations.size();
    // With 0 or 1 operations there are no pairs to divide by, so the count itself is returned: 0.0
    // or 1.0.
    if ((nrOfOperations == 0.0) || (nrOfOperations == 1.0)) {
      return nrOfOperations;
    }
    // Operations that call no internal operation add nothing to the pair count.
    for (final AbstractEntityInterface crtOperation : operations.getElements()) {
      final GroupEntity calledOperations =
              ((GroupEntity) crtOperation.getGroup("internal operations called")).distinct();
      if (calledOperations.size() > 0) {
        final GroupEntity accessingMethods =
                ((GroupEntity) calledOperations.getGroup("internal caller operations")).distinct();
        // Adds the number of distinct operations calling any of the operations this one calls,
        // less one.
        cohesivePairs += (accessingMethods.distinct().size() - 1);
      }
    }
    // Divides by the n*(n-1) ordered pairs; for example, 3 operations with 4 counted pairs give 4
    // / 6, about 0.67.
    return cohesivePairs / (nrOfOperations * (nrOfOperations - 1));
  }

}
