/*
 * Filtering rule listed for class and module entities. It accepts an entity only if it is a Module
 * instance, so a class entity passes only when it is also a Module.
 */
package com.allenex.infusion.plugins.core.filters.capsules;

import com.allenex.memoria.core.Module;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Filter for the abstraction. A model element is a module
 */
public class IsModule extends FilteringRule
{
  private static final long serialVersionUID = -3091683202972570751L;

  public IsModule()
  {
    super(new Descriptor("is module", new String[]{"class", "module"}));
  }

  public boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {
    // The instanceof test yields false for null rather than throwing.
    return anEntity instanceof Module;
  }
}
