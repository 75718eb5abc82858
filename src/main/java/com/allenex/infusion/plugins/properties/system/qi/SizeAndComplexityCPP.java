/*
 * Scores "SizeAndComplexity" under the name "SizeAndComplexityCPP", with GenericalDesignProperties
 * scoring each entity as object-oriented code.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.metameta.metamodel.TypeOfLanguage;

public class SizeAndComplexityCPP
extends GenericalDesignProperties
{

  public SizeAndComplexityCPP()
  {
    super("SizeAndComplexity","CPP");
  }

  @Override
  public TypeOfLanguage getTypeOfLanguage()
  {
    return TypeOfLanguage.OBJECT_ORIENTED;
  }

  @Override
  public String getDesignProperty()
  {
    return "SizeAndComplexity";
  }
}
