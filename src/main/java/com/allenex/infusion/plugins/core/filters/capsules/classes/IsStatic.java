package com.allenex.infusion.plugins.core.filters.capsules.classes;

import com.allenex.memoria.core.Class;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Filter for the instantiation. A class is static iff it is a static class
 */
public class IsStatic extends FilteringRule
{
  private static final long serialVersionUID = -3725623134831934249L;

  public IsStatic()
  {
    super(new Descriptor("is static", "class"));
  }

  public boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {
    if (!(anEntity instanceof Class))
      return false;
    // Returns false for non-Class entities before the cast.
    return ((Class) anEntity).isStatic();
  }
}
