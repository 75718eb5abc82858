/*
 * Sums the CYCLO values of a capsule's operations, taken from the method group for classes and
 * from the function group for any other capsule; AMW reads this result under the name WOC.
 */
package com.allenex.infusion.plugins.properties.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * @stereotype property 
 */
public class WOC extends PropertyComputer{
  private static final long serialVersionUID = 1L;

  public WOC() {
    super (
        "WOC",
        "Weighted Operation Count [size and complexity]",
        new String[]{"class", "module"},
        "numerical"
      );
  }
  
    public ResultEntity compute( AbstractEntityInterface aCapsule ) {
      if (aCapsule.hasEntityType("class"))
        return aCapsule.getGroup("method group").getProperty("CYCLO").
          aggregate("sum");
      else return aCapsule.getGroup("function group").getProperty("CYCLO").
      aggregate("sum");
    }

}
