/*
 * Scores "Encapsulation" under the name "EncapsulationJAVA", with GenericalDesignProperties
 * scoring each entity as object-oriented code.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.metameta.metamodel.TypeOfLanguage;

public class EncapsulationJAVA
extends GenericalDesignProperties
{

  public EncapsulationJAVA()
  {
    super("Encapsulation","JAVA");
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
