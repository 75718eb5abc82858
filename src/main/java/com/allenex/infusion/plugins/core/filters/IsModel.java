/*
 * Filtering rule for the same eleven entity kinds as is library. It accepts an entity only when
 * its statute equals 1, so exactly one of the two rules matches any named model element.
 */
package com.allenex.infusion.plugins.core.filters;

import com.allenex.memoria.core.NamedModelElement;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsModel extends FilteringRule
{
  private static final long serialVersionUID = 4236383281466522313L;

  public IsModel()
  {
    super(new Descriptor(
      "is model", "",
      new String[]{"system", "subsystem", "package", "file", "class", "parameter",
      "module", "variable", "attribute", "function", "method"})
      );
  }

  @Override
  protected boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {    
    // An entity that is not a NamedModelElement makes this cast throw ClassCastException.
    if (((NamedModelElement)anEntity).getStatute() == 1)
      return true;
    else
      return false;
  }
  
}
