/*
 * Filtering rule for class entities. It accepts a model Class whose isEnum reports true and
 * rejects everything else.
 */
package com.allenex.infusion.plugins.core.filters.capsules.classes;

import com.allenex.memoria.core.Class;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Filter for the abstraction. A model element is an enum
 */
public class IsEnum extends FilteringRule
{
  private static final long serialVersionUID = -6661873570251141558L;

  public IsEnum()
  {
    super(new Descriptor("is enum", "class"));
  }

  public boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {
    // The && short-circuits, so isEnum is called only after instanceof has made the cast valid,
    // and null or non-Class entities give false.
    if ((anEntity instanceof Class) && ((Class) anEntity).isEnum())
      return true;
    else
      return false;
  }
}
