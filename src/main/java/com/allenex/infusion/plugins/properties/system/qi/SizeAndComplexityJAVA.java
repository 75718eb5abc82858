/*
 * Scores "SizeAndComplexity" under the name "SizeAndComplexityJAVA", with
 * GenericalDesignProperties scoring each entity as object-oriented code.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.metameta.metamodel.TypeOfLanguage;

public class SizeAndComplexityJAVA
extends GenericalDesignProperties
{

  public SizeAndComplexityJAVA()
  {
    super("SizeAndComplexity","JAVA");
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
