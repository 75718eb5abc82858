/*
 * Returns the template parameters of a generic class entity, and an empty list for any entity that
 * is not a GenericClass.
 */
package com.allenex.infusion.plugins.core.containment.capsules.classes;

import com.allenex.memoria.core.GenericClass;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class TemplateParameterTypes extends GroupBuilder {

  private static final long serialVersionUID = -8719969344065933490L;

  public TemplateParameterTypes() {
    super("template parameter types",
        "template parameter types of a generic class",
        "class");
  }

  @Override public ArrayList buildGroup(AbstractEntityInterface anEntity) {
    // Only a GenericClass can report template parameters, so every other class entity gets an
    // empty list.
    if(anEntity instanceof GenericClass)
      return ((GenericClass)anEntity).getTemplateParameters();
    else
      return new ArrayList<>();
  }
}
