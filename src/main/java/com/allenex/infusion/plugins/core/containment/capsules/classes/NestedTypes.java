/*
 * Returns only the directly nested types of a class entity, without descending into them. A
 * non-DataAbstraction entity gets an empty list.
 */
package com.allenex.infusion.plugins.core.containment.capsules.classes;

import com.allenex.memoria.core.DataAbstraction;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class NestedTypes extends GroupBuilder {

  private static final long serialVersionUID = 5434122052244736784L;

  public NestedTypes() {
    super("nested types",
        "declared nested types in this class",
        "class");
  }

  @Override public ArrayList buildGroup(AbstractEntityInterface anEntity) {
    if(!(anEntity instanceof DataAbstraction))
      return new ArrayList<>();

    // A nested type's own nested types are not included here.
    return ((DataAbstraction)anEntity).getContainedTypes();
  }
}
