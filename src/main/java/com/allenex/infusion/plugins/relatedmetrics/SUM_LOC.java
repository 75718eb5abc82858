/*
 * Produces SUM_LOC for classes and for modules. It takes the LOC property over the entity's
 * "regular operations" group, asks for the "sum" aggregate, and returns that ResultEntity
 * unchanged.
 */
package com.allenex.infusion.plugins.relatedmetrics;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SUM_LOC extends PropertyComputer {

    private static final long serialVersionUID = -3290412858471642421L;

	public SUM_LOC() {
        super("SUM_LOC", "Sum of Lines of Code [size, complexity]", new String[] { "class", "module" }, "numerical");
    }

    @Override
    public ResultEntity compute(AbstractEntityInterface anEntity) {
        return anEntity.getGroup("regular operations").getProperty("LOC").aggregate("sum");
    }
}
