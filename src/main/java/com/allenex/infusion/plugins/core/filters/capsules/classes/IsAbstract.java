/*
 * Filtering rule for class entities. It accepts an entity when it is a model Class whose
 * isAbstract reports true.
 */
package com.allenex.infusion.plugins.core.filters.capsules.classes;

import com.allenex.memoria.core.Class;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Filter for the dynamicity. A class is abstract if it has at least a pure virtual method.
 */
public class IsAbstract extends FilteringRule
{
  private static final long serialVersionUID = 3228999393262978998L;

  public IsAbstract()
  {
    super(new Descriptor("is abstract",
                         "A class with at least a method without implementation (can't be instantiated) [dynamicity]",
                         "class"));
  }

  public boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {
    // Non-Class entities, and null, are rejected here, before the cast, so the cast below cannot
    // fail.
    if (!(anEntity instanceof Class))
      return false;
    Class aClass = (Class) anEntity;
    return aClass.isAbstract();
  }
}
