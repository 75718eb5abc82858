/*
 * Scores "Coupling" under the name "CouplingCPP", with GenericalDesignProperties scoring each
 * entity as object-oriented code.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.metameta.metamodel.TypeOfLanguage;

public class CouplingCPP
extends GenericalDesignProperties
{

  public CouplingCPP()
  {
    super("Coupling","CPP");
  }

  @Override
  public TypeOfLanguage getTypeOfLanguage()
  {
    return TypeOfLanguage.OBJECT_ORIENTED;
  }

  @Override
  public String getDesignProperty()
  {
    return "Coupling";
  }
}
