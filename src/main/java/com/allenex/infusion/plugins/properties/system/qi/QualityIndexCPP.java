/*
 * Quality deficit index named "QualityIndexCPP", scored by GenericalQualityIndex using the
 * object-oriented language type.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.metameta.metamodel.TypeOfLanguage;

public class QualityIndexCPP
extends GenericalQualityIndex
{

  public QualityIndexCPP()
  {
    super("CPP");
  }

  @Override
  public TypeOfLanguage getTypeOfLanguage()
  {
    return TypeOfLanguage.OBJECT_ORIENTED;
  }
}
