/*
 * Filtering rule for class entities. It accepts exactly the TypedefDecorator instances, and a null
 * entity or any other type yields false.
 */
package com.allenex.infusion.plugins.core.filters.capsules.classes;

import com.allenex.memoria.core.TypedefDecorator;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Filter for the abstraction. A model element is a typedef
 */
public class IsTypeDef extends FilteringRule
{
  private static final long serialVersionUID = -6661873570251141558L;

  public IsTypeDef()
  {
    super(new Descriptor("is typedef", "class"));
  }

  public boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {
    return anEntity instanceof TypedefDecorator;
  }
}
