/*
 * Scores "Encapsulation" under the name "EncapsulationC", with GenericalDesignProperties scoring
 * each entity as procedural code.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.metameta.metamodel.TypeOfLanguage;

public class EncapsulationC
extends GenericalDesignProperties
{

  public EncapsulationC()
  {
    super("Encapsulation","C");
  }

  @Override
  public TypeOfLanguage getTypeOfLanguage()
  {
    return TypeOfLanguage.PROCEDURAL;
  }

  @Override
  public String getDesignProperty()
  {
    return "Encapsulation";
  }
}
