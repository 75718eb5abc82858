/*
 * Scores "Cohesion" under the name "CohesionJAVA", with GenericalDesignProperties scoring each
 * entity as object-oriented code.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.metameta.metamodel.TypeOfLanguage;

public class CohesionJAVA
extends GenericalDesignProperties
{

  public CohesionJAVA()
  {
    super("Cohesion","JAVA");
  }

  @Override
  public TypeOfLanguage getTypeOfLanguage()
  {
    return TypeOfLanguage.OBJECT_ORIENTED;
  }

  @Override
  public String getDesignProperty()
  {
    return "Cohesion";
  }
}
