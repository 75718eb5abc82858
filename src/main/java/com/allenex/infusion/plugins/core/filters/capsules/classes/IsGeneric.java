package com.allenex.infusion.plugins.core.filters.capsules.classes;

import com.allenex.memoria.core.GenericClass;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Filter for the generic programming. A class is generic iff it is a generic class
 */
public class IsGeneric extends FilteringRule
{
  private static final long serialVersionUID = -7292731527692714129L;

  public IsGeneric()
  {
    super(new Descriptor("is generic", "class"));
  }

  public boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {
    // Only the GenericClass subtype passes, and this does not depend on any flag on Class.
    return anEntity instanceof GenericClass;
  }
}
