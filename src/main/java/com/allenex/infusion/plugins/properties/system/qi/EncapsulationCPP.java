/*
 * Scores "Encapsulation" under the name "EncapsulationCPP", with GenericalDesignProperties scoring
 * each entity as object-oriented code.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.metameta.metamodel.TypeOfLanguage;

public class EncapsulationCPP
extends GenericalDesignProperties
{

  public EncapsulationCPP()
  {
    super("Encapsulation","CPP");
  }

  @Override
  public TypeOfLanguage getTypeOfLanguage()
  {
    return TypeOfLanguage.OBJECT_ORIENTED;
  }

  @Override
  public String getDesignProperty()
  {
    return "Encapsulation";
  }
}
