/*
 * Scores "Cohesion" under the name "CohesionCPP", with GenericalDesignProperties scoring each
 * entity as object-oriented code.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.metameta.metamodel.TypeOfLanguage;

public class CohesionCPP
extends GenericalDesignProperties
{

  public CohesionCPP()
  {
    super("Cohesion","CPP");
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
