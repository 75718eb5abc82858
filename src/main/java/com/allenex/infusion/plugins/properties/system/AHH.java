/*
 * Averages the HIT property over the root classes of a system, reusing the per-class HIT
 * computation instead of walking the hierarchies here.
 */
package com.allenex.infusion.plugins.properties.system;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class AHH extends PropertyComputer {

  private static final long serialVersionUID = -5708906857128984494L;

  public AHH() {

    super("AHH", "Average Height of Inheritance for model classes", "system", "numerical");

  }

  public ResultEntity compute(final AbstractEntityInterface anEntity) {
    final GroupEntity allClasses = ((GroupEntity) anEntity.getGroup("class group"));
    // Only root classes are kept, so each hierarchy contributes exactly one HIT value.
    final GroupEntity rootClasses = allClasses.applyFilter("is root class");
    final ResultEntity hitResults = rootClasses.getProperty("HIT");
    // The "avg" aggregation over the root classes' HIT values gives the system result.
    return hitResults.aggregate("avg");
  }

}
