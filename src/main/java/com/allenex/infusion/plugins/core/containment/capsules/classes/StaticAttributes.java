/*
 * Returns the static attributes of a class entity that the IsConstant rule does not accept, in
 * declaration order. A non-DataAbstraction entity or a class without attributes gets an empty
 * list.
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

public class StaticAttributes extends GroupBuilder {

  private static final long serialVersionUID = 4706588962395687527L;
  /**
   * One IsConstant rule instance is shared by all instances of this builder.
   */
  private static FilteringRule isConstant = new IsConstant();

  public StaticAttributes() {
    super("static attributes",
        "all contained static attributes of a class (does not include inherited attributes)",
        "class");
  }

  @Override public ArrayList buildGroup(AbstractEntityInterface anEntity) {
    if(!(anEntity instanceof DataAbstraction))
      return new ArrayList<>();

    ModelElementList<Attribute> attributeList = ((DataAbstraction) anEntity).getAttributeList();
    // A class with no attributes skips the loop and returns a new empty list.
    if(attributeList.size() > 0)
    {
      ArrayList<Attribute> objectAttributes = new ArrayList<Attribute>();
      for(Attribute attribute : attributeList)
      {
        // For example, given a static counter, a static constant and an instance field, only the
        // counter is kept: the constant fails the rule and the field is not static.
        if(attribute.isStatic() && !isConstant.applyFilter(attribute))
        {
          objectAttributes.add((Attribute) attribute);
        }
      }
      return objectAttributes;
    }
    else return new ArrayList<>();
  }
}
