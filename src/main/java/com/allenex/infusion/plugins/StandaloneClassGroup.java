/*
 * Collects the model classes of an entity's class group that stand outside any model inheritance
 * hierarchy. buildGroup drops nested classes and keeps interfaces as they are. It keeps other
 * classes only when they have neither base nor derived model classes.
 */
package com.allenex.infusion.plugins;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.Iterator;

public class StandaloneClassGroup extends com.allenex.metameta.abstractions.plugins.groups.GroupBuilder {

  private static final long serialVersionUID = -157541221398165297L;

  public StandaloneClassGroup() {
    // Passes the group name, an empty string and the names system, package and subsystem to
    // GroupBuilder.
    super("standalone class group", "", new String[]{"system", "package", "subsystem"});
  }

  public java.util.ArrayList buildGroup(AbstractEntityInterface entity) {
    java.util.ArrayList standaloneClasses = new java.util.ArrayList();
    com.allenex.metameta.abstractions.entities.AbstractEntityInterface aRoot;

    java.util.ArrayList<AbstractEntityInterface> theRoots = entity.getGroup("class group").applyFilter("is model").getElements();
    Iterator iter = theRoots.iterator();
    while (iter.hasNext()) {
      aRoot = (AbstractEntityInterface) iter.next();
      if (aRoot.satisfiesCondition("is nested"))
        continue;
      // Interfaces are added before the hierarchy test, so an interface with base or derived model
      // classes is still counted.
      if (aRoot.satisfiesCondition("is interface")) {
        standaloneClasses.add(aRoot);
        continue;
      }
      if ((aRoot.getGroup("all base model classes").size() > 0)
          || (aRoot.getGroup("all derived model classes").size() != 0))
        continue;
      standaloneClasses.add(aRoot);
    }
    return standaloneClasses;
  }
}
