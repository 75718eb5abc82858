/*
 * Filtering rule for class entities. It accepts a model Class whose isPackage or isPrivate reports
 * true, so it matches the same entities as the is private rule.
 */
package com.allenex.infusion.plugins.core.filters.capsules.classes;

import com.allenex.memoria.core.Class;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Filter for the visibility: package visibility NOTE: Default visibility for java is package.
 */
public class IsPackage extends FilteringRule
{
  private static final long serialVersionUID = 9025270101483333534L;

  public IsPackage()
  {
    super(new Descriptor("is package", "The java access-specifier [visibility]", "class"));
  }

  public boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {
    if (!(anEntity instanceof Class))
      return false;
    // For example, a class with isPrivate true and isPackage false still passes this test.
    if (((Class) anEntity).isPackage() || ((Class) anEntity).isPrivate())
      return true;
    return false;
  }
}
