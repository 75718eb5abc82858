/*
 * Quality deficit index named "QualityIndexC", scored by GenericalQualityIndex using the
 * procedural language type.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.metameta.metamodel.TypeOfLanguage;

public class QualityIndexC
extends GenericalQualityIndex
{

  public QualityIndexC()
  {
    super("C");
  }

  @Override
  public TypeOfLanguage getTypeOfLanguage()
  {
    return TypeOfLanguage.PROCEDURAL;
  }
}
