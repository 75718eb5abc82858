/*
 * Filtering rule for class entities. It accepts exactly the instances of the model Class type,
 * including its subclasses, and a null entity yields false.
 */
package com.allenex.infusion.plugins.core.filters.capsules.classes;

import com.allenex.memoria.core.Class;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Filter for the abstraction. A model element is a class
 */
public class IsClass extends FilteringRule
{
  private static final long serialVersionUID = -6661873570251141558L;

  public IsClass()
  {
    super(new Descriptor("is class", "class"));
  }

  public boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {
    return anEntity instanceof Class;
  }
}
