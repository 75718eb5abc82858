/*
 * Scores "Coupling" under the name "CouplingC", with GenericalDesignProperties scoring each entity
 * as procedural code.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.metameta.metamodel.TypeOfLanguage;

public class CouplingC
extends GenericalDesignProperties
{

  public CouplingC()
  {
    super("Coupling","C");
  }

  @Override
  public TypeOfLanguage getTypeOfLanguage()
  {
    return TypeOfLanguage.PROCEDURAL;
  }

  @Override
  public String getDesignProperty()
  {
    return "Coupling";
  }
}
