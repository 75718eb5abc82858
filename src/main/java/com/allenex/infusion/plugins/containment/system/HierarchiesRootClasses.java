/*
 * Builds, for a system entity, a list with one root class per hierarchy. It takes the "class
 * group", keeps the model classes that pass "is new root class", and then adds each one only if
 * none of its "sibling roots" is already in the result. The first root met in list order therefore
 * stands for its whole hierarchy.
 */
package com.allenex.infusion.plugins.containment.system;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class HierarchiesRootClasses extends GroupBuilder {

  private static final long serialVersionUID = 6486086942617449634L;

  public HierarchiesRootClasses() {
    super("hierarchies root classes",
        "a single root class from each hierarchy",
        "system");
  }

  @Override public ArrayList buildGroup(AbstractEntityInterface theSystem) {

    GroupEntity hierarchyInterfacesGroup = new GroupEntity(new ArrayList());
    ArrayList<AbstractEntityInterface> allRootClasses = theSystem.getGroup("class group").applyFilter("is model").applyFilter("is new root class").getElements();

    for(AbstractEntityInterface aClass : allRootClasses) {
      // An empty intersection means no sibling root has been kept yet. If roots A and B are
      // siblings, A is kept and B is skipped.
      if(aClass.getGroup("sibling roots").intersect(hierarchyInterfacesGroup).size() == 0) {
        hierarchyInterfacesGroup.add(aClass);
      }
    }

    return hierarchyInterfacesGroup.getElements();
  }
}
