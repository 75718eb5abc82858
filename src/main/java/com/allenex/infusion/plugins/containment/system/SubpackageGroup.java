/*
 * Returns the system's packages that are not nested under any other package of its "package
 * group". Each package name is compared against every other name as a dotted prefix, and the input
 * order is kept.
 */
package com.allenex.infusion.plugins.containment.system;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class SubpackageGroup extends GroupBuilder {

  private static final long serialVersionUID = 225250077605963900L;

  public SubpackageGroup() {
    super("subpackage group",
        "",
        "system");
  }

  @Override public ArrayList buildGroup(AbstractEntityInterface aSystem) {
    ArrayList<AbstractEntityInterface> allPackages = aSystem.getGroup("package group").getElements();
    ArrayList<AbstractEntityInterface> subPackages = new ArrayList();

    for (AbstractEntityInterface potentialSubPack : allPackages) {
      boolean canAdd = true;

      // Every pair is checked, so the cost is quadratic in the number of packages. For example,
      // the packages "a", "a.b" and "c" yield "a" and "c".
      for (AbstractEntityInterface aPackage : allPackages) {
        // Prefix test up to a dot separator: "a.b" is nested in "a", while "ab" is not.
        if (potentialSubPack.getName().startsWith(aPackage.getName() + ".") &&
            !potentialSubPack.equals(aPackage)) {
          canAdd = false;
          break;
        }
      }
      if (canAdd) subPackages.add(potentialSubPack);
    }

    return subPackages;
  }
}
