/*
 * Filtering rule for systems, subsystems, packages, files, classes, parameters, modules,
 * variables, attributes, functions and methods. It accepts an entity whose statute is anything
 * other than 1, the exact opposite of the is model rule.
 */
package com.allenex.infusion.plugins.core.filters;

import com.allenex.memoria.core.NamedModelElement;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class IsLibrary extends FilteringRule
{
  private static final long serialVersionUID = 4236383281466522313L;

  public IsLibrary()
  {
    super(new Descriptor(
      "is library", "",
      new String[]{"system", "subsystem", "package", "file", "class", "parameter",
      "module", "variable", "attribute", "function", "method"})
      );
  }

  @Override
  protected boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {    
    // An entity that is not a NamedModelElement makes this cast throw ClassCastException.
    if (((NamedModelElement) anEntity).getStatute() != 1)
      return true;
    else
      return false;
  }
  
}
