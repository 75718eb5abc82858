/*
 * Filtering rule for class entities. It accepts a model Class that reports either isPrivate or
 * isPackage, the same condition as the is package rule written in negated form.
 */
package com.allenex.infusion.plugins.core.filters.capsules.classes;

import com.allenex.memoria.core.Class;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * private (default case or private keyword) visibility (including package visibility)
 */
public class IsPrivate extends FilteringRule
{
  private static final long serialVersionUID = -3047341698982028732L;

  public IsPrivate()
  {
    super(new Descriptor("is private", "For object-oriented code: the access specifier [visibility]", "class"));
  }

  public boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {
    if (!(anEntity instanceof Class))
      return false;
    // This returns false only when both flags are false; if either flag is true, the method
    // reaches the true result below.
    if (!((Class) anEntity).isPrivate() && !((Class) anEntity).isPackage())
      return false;
    return true;
  }
}
