package com.allenex.infusion.plugins.core.containment.capsules.classes;

import com.allenex.memoria.core.DataAbstraction;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class AttributeGroup extends GroupBuilder {

  private static final long serialVersionUID = 4706588962395687527L;

  public AttributeGroup() {
    super("attribute group",
        "all contained attributes of a class (does not include inherited attributes)",
        "class");
  }

  /**
   * The class's own attributes, with an empty list for entities that are not DataAbstraction.
   */
  @Override public ArrayList buildGroup(AbstractEntityInterface anEntity) {
    if(anEntity instanceof DataAbstraction)
      return ((DataAbstraction)anEntity).getAttributeList();
    else
      return new ArrayList<>();
  }
}
