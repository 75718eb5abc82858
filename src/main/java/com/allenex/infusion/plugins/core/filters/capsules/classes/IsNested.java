package com.allenex.infusion.plugins.core.filters.capsules.classes;

import com.allenex.memoria.core.File;
import com.allenex.memoria.core.Scopable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Filter for the visibility. A class is nested if the class' direct scope is not a file.
 */
public class IsNested extends FilteringRule
{
  private static final long serialVersionUID = 124826937423643703L;

  public IsNested()
  {
    super(new Descriptor("is nested", "An class defined within another class [visibility]", "class"));
  }

  public boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {
    // Casts without a check; a non-Scopable entity throws, while a null scope counts as nested.
    return !(((Scopable) anEntity).getScope() instanceof File);
  }
}
