package com.allenex.infusion.plugins.core.containment.capsules.classes;

import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class ConstantAttributes extends GroupBuilder {

  private static final long serialVersionUID = -8926699510598808460L;

  public ConstantAttributes() {
    super("constant attributes",
        "all contained constant attributes of a class (does not include inherited attributes)",
        "class");
  }

  /**
   * Keeps the class's own attributes for which the "is constant" condition holds. Non-classes and
   * classes with no attributes give an empty list.
   */
  @Override public ArrayList buildGroup(AbstractEntityInterface anEntity) {
    if(!(anEntity instanceof DataAbstraction))
      return new ArrayList<>();

    ModelElementList<Attribute> attributeList = ((DataAbstraction) anEntity).getAttributeList();
    if(attributeList.size() > 0)
    {
      ArrayList<Attribute> objectAttributes = new ArrayList<Attribute>();
      for(Attribute attribute : attributeList)
      {
        if(attribute.satisfiesCondition("is constant"))
        {
          objectAttributes.add((Attribute) attribute);
        }
      }
      return objectAttributes;
    }
    else return new ArrayList<>();
  }
}
