package com.allenex.infusion.plugins.core.filters.capsules.classes;

import com.allenex.memoria.core.Class;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Filter for the data structure. A class is a data structure if the model marks it as a structure.
 */
public class IsDataStructure extends FilteringRule
{
  private static final long serialVersionUID = 3802242014590457559L;

  public IsDataStructure()
  {
    super(new Descriptor("is data structure", "class"));
  }

  public boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {
    // Returns false for non-Class entities, so the cast below cannot fail.
    if (!(anEntity instanceof Class))
      return false;
    // Reads the structure flag straight from the model.
    return ((Class) anEntity).isStructure();
  }
}
