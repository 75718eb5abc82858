/*
 * Filtering rule for class entities. It accepts a model Class whose isFinal reports true.
 */
package com.allenex.infusion.plugins.core.filters.capsules.classes;

import com.allenex.memoria.core.Class;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Filter for the dynamicity: A class is final.
 */
public class IsFinal extends FilteringRule
{
  private static final long serialVersionUID = 4909035045757634908L;

  public IsFinal()
  {
    super(new Descriptor("is final", "class"));
  }

  public boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {
    // Rejecting non-Class entities, and null, first keeps the cast below from throwing
    // ClassCastException.
    if (!(anEntity instanceof Class))
      return false;
    return ((Class) anEntity).isFinal();
  }
}
