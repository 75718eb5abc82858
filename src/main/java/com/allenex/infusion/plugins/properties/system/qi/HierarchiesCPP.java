/*
 * Scores "Hierarchies" under the name "HierarchiesCPP", with GenericalDesignProperties scoring
 * each entity as object-oriented code.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.metameta.metamodel.TypeOfLanguage;

public class HierarchiesCPP
extends GenericalDesignProperties
{

  public HierarchiesCPP()
  {
    super("Hierarchies","CPP");
  }

  @Override
  public TypeOfLanguage getTypeOfLanguage()
  {
    return TypeOfLanguage.OBJECT_ORIENTED;
  }

  @Override
  public String getDesignProperty()
  {
    return "Hierarchies";
  }
}
