/*
 * Quality deficit index named "QualityIndexJAVA", scored by GenericalQualityIndex using the
 * object-oriented language type.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.metameta.metamodel.TypeOfLanguage;

public class QualityIndexJAVA
extends GenericalQualityIndex
{

  public QualityIndexJAVA()
  {
    super("JAVA");
  }

  @Override
  public TypeOfLanguage getTypeOfLanguage()
  {
    return TypeOfLanguage.OBJECT_ORIENTED;
  }
}
