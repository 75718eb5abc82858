/*
 * Returns the methods declared directly in a class entity, and an empty list for any entity that
 * is not a DataAbstraction.
 */
package com.allenex.infusion.plugins.core.containment.capsules.classes;

import com.allenex.memoria.core.DataAbstraction;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class MethodGroup extends GroupBuilder {

  private static final long serialVersionUID = 9048440410467534029L;

  public MethodGroup() {
    super("method group",
        "all contained methods of a class (does not include inherited methods)",
        "class");
  }

  @Override public ArrayList buildGroup(AbstractEntityInterface anEntity) {
    // Inherited methods are not part of getMethodList's result.
    if(anEntity instanceof DataAbstraction)
      return ((DataAbstraction)anEntity).getMethodList();
    else
      return new ArrayList<>();
  }
}
