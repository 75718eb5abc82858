/*
 * Builds, for a system entity, a list with one root interface per hierarchy. It takes the model
 * entries of the "class group" that pass "is root interface", and then adds each one only if none
 * of its "sibling roots" is already in the result. The first interface met in list order stands
 * for its hierarchy.
 */
package com.allenex.infusion.plugins.containment.system;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class HierarchiesRootInterfaces extends GroupBuilder {

  private static final long serialVersionUID = -2955388979126806889L;

  public HierarchiesRootInterfaces() {
    super("hierarchies root interfaces",
        "a single root interface from each hierarchy",
        "system");
  }

  @Override public ArrayList buildGroup(AbstractEntityInterface theSystem) {

    GroupEntity hierarchyInterfacesGroup = new GroupEntity(new ArrayList());
    ArrayList<AbstractEntityInterface> allRootInterfaces = theSystem.getGroup("class group").applyFilter("is model").applyFilter("is root interface").getElements();

    for(AbstractEntityInterface anInterface : allRootInterfaces) {
      // An empty intersection means no sibling root has been picked yet. Later siblings of an
      // interface already in the group are skipped.
      if(anInterface.getGroup("sibling roots").intersect(hierarchyInterfacesGroup).size() == 0) {
        hierarchyInterfacesGroup.add(anInterface);
      }
    }

    return hierarchyInterfacesGroup.getElements();
  }
}
