/*
 * Scores the "Cohesion" design property under the name "CohesionC", asking the shared scorer in
 * GenericalDesignProperties to treat each entity as procedural code.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.metameta.metamodel.TypeOfLanguage;

public class CohesionC
extends GenericalDesignProperties
{

  private static final long serialVersionUID = -2474479817173717663L;

  public CohesionC()
  {
    super("Cohesion","C");
  }

  @Override
  public TypeOfLanguage getTypeOfLanguage()
  {
    return TypeOfLanguage.PROCEDURAL;
  }

  @Override
  public String getDesignProperty()
  {
    return "Cohesion";
  }
}
