/*
 * Scores "SizeAndComplexity" under the name "SizeAndComplexityC", with GenericalDesignProperties
 * scoring each entity as procedural code.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.metameta.metamodel.TypeOfLanguage;

public class SizeAndComplexityC
extends GenericalDesignProperties
{

  public SizeAndComplexityC()
  {
      super("SizeAndComplexity","C");
  }

  @Override
  public TypeOfLanguage getTypeOfLanguage()
  {
    return TypeOfLanguage.PROCEDURAL;
  }

  @Override
  public String getDesignProperty()
  {
    return "SizeAndComplexity";
  }
}
