/*
 * Filtering rule for class entities. It accepts a model Class whose isProtected reports true.
 */
package com.allenex.infusion.plugins.core.filters.capsules.classes;

import com.allenex.memoria.core.Class;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Filter for the visibility. A class is protected
 */
public class IsProtected extends FilteringRule
{
  private static final long serialVersionUID = -6141125145127310604L;

  public IsProtected()
  {
    super(new Descriptor("is protected", "class"));
  }

  public boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {
    // Non-Class entities, including null, are rejected before the cast, so the cast cannot fail.
    if (!(anEntity instanceof Class))
      return false;
    return ((Class) anEntity).isProtected();
  }
}
