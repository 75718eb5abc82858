package com.allenex.infusion.plugins.properties.operations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

/**
 * Incoming Coupling Intensity for an Operation (ICIO): 
 * "Number of operations to which a given operation is coupled excluding itself." 
 *   
 */ 
public class ICIO extends PropertyComputer {

  public ICIO() {
    super(
        "ICIO",                           // Property Name
        "Incoming Coupling Intensity for an Operation",                  // Property Description
        new String[] {"method","function" },  // Entity Types it can be applied to      
        "numerical"          
    );
  }

  @Override
  public ResultEntity compute(AbstractEntityInterface anOperation){
    // Calls made from inside the operation's own internal callers are subtracted, leaving only the
    // outside incoming callers.
    return new ResultEntity(
        anOperation.getGroup("incoming caller model operations").
        exclude(anOperation.getGroup("internal caller operations")).size()
    );
  }
}
