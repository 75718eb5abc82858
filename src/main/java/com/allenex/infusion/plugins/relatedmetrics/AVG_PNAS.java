/*
 * Reads the value named avg_PNAS from the class's "all derived classes" group as a double and
 * returns it as the class-level numerical metric AVG_PNAS. Nothing is computed locally; the value
 * is only forwarded.
 */
package com.allenex.infusion.plugins.relatedmetrics;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class AVG_PNAS extends PropertyComputer {

   private static final long serialVersionUID = -3290412858471642421L;

   public AVG_PNAS() {
        super("AVG_PNAS", "Average Percentage of Newly Added Services", "class", "numerical");
    }

    @Override
    public ResultEntity compute(AbstractEntityInterface aClass) {
        return new ResultEntity(aClass.getGroup("all derived classes").getNumericalPropertyAsDouble("avg_PNAS"));
    }
}
