/*
 * Filtering rule for class entities. It accepts an entity that is a DataAbstraction whose
 * isInterface reports true, testing the DataAbstraction type rather than Class.
 */
package com.allenex.infusion.plugins.core.filters.capsules.classes;

import com.allenex.memoria.core.DataAbstraction;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Filter for the polymorphism. A data abstraction is an interface.
 */
public class IsInterface extends FilteringRule
{
  private static final long serialVersionUID = -1974763898136382675L;

  public IsInterface()
  {
    super(new Descriptor("is interface", "The java-specific construct [polymorphism]", "class"));
  }

  public boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {
    // Entities that are not DataAbstraction instances, and null, return false before the cast is
    // reached.
    if (!(anEntity instanceof DataAbstraction))
      return false;
    return ((DataAbstraction) anEntity).isInterface();
  }
}
