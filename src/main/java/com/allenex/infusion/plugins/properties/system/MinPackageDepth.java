/*
 * Finds the smallest PackageDepth among all packages of a system by a linear scan seeded with the
 * first package.
 */
package com.allenex.infusion.plugins.properties.system;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.util.ArrayList;

/**
 * This is the computation for the minimum package nested depth.
 * 
 */
public class MinPackageDepth extends PropertyComputer {

  private static final long serialVersionUID = -6249438962024209251L;

  public MinPackageDepth() {

    super("MinPackageDepth", "The minimun package depth", new String[]{"system"}, "numerical");
  }

  @Override
  public ResultEntity compute(final AbstractEntityInterface system) {
    final ArrayList<AbstractEntityInterface> packages = system.getGroup("package group").getElements();
    // A system without packages reports 0.0 instead of failing on get(0).
    if (packages.size() == 0) {
      return new ResultEntity(0.0);
    }
    // Seeding with the first package lets the loop start at index 1.
    int minDepth = packages.get(0).getNumericalPropertyAsInteger("PackageDepth");
    for (int index = 1; index < packages.size(); index++) {

      int auxDepth = packages.get(index).getNumericalPropertyAsInteger("PackageDepth");
      if (auxDepth < minDepth) {
        minDepth = auxDepth;
        // a root package has the lowest possible depth, so skip the
        // remaining iterations
        if (minDepth == 0) {
          break;
        }
      }
    }
    // The int result is wrapped as is, while the empty case returns a double.
    return new ResultEntity(minDepth);
  }
}
