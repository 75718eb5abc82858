/*
 * Returns the attributes of a class entity that are neither static nor accepted by the IsConstant
 * rule. The declaration order is kept, and a non-DataAbstraction entity gets an empty list.
 */
package com.allenex.infusion.plugins.core.containment.capsules.classes;

import com.allenex.infusion.plugins.core.filters.data.IsConstant;
import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class ObjectAttributes extends GroupBuilder {

  private static final long serialVersionUID = 4706588962395687527L;
  /**
   * A single IsConstant rule is created when the class loads and is shared by every instance of
   * this builder.
   */
  private static FilteringRule isConstant = new IsConstant();

  public ObjectAttributes() {
    super("object attributes",
        "all contained non-static attributes of a class (does not include inherited attributes)",
        "class");
  }

  @Override public ArrayList buildGroup(AbstractEntityInterface anEntity) {
    if(!(anEntity instanceof DataAbstraction))
      return new ArrayList<>();

    ModelElementList<Attribute> attributeList = ((DataAbstraction) anEntity).getAttributeList();
    ArrayList<Attribute> objectAttributes = new ArrayList<>();

    for(Attribute attribute : attributeList)
    {
      // Both tests must pass: a static attribute is excluded, and so is a non-static one that the
      // rule judges constant.
      if(!attribute.isStatic() && !isConstant.applyFilter(attribute))
        objectAttributes.add((Attribute) attribute);
    }

    return objectAttributes;
  }
}
