package com.allenex.infusion.plugins.core.filters.capsules.classes;

import com.allenex.memoria.core.Class;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * For object-oriented code: the access specifier: "public" that defines global access. Access to public elements is
 * allowed for everyone.
 */
public class IsPublic extends FilteringRule
{
  private static final long serialVersionUID = 2208943486389696658L;

  public IsPublic()
  {
    super(new Descriptor("is public", "For object-oriented code: the access specifier [visibility]", "class"));
  }

  public boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {
    if (!(anEntity instanceof Class))
      return false;
    // Only the model's public flag counts; package or private classes fail.
    return ((Class) anEntity).isPublic();
  }
}
