/*
 * Scores "Coupling" under the name "CouplingJAVA", with GenericalDesignProperties scoring each
 * entity as object-oriented code.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.metameta.metamodel.TypeOfLanguage;

public class CouplingJAVA
extends GenericalDesignProperties
{

  public CouplingJAVA()
  {
    super("Coupling","JAVA");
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
