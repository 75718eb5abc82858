/*
 * Computes a numerical severity for modules. Any module without the Schizophrenic Module flag gets
 * 0.0. A flagged module gets the grade SeverityMap assigns to its schizophrenic cluster count
 * under the "SCHIZO_CLUSTERS" key.
 */
package com.allenex.infusion.plugins.schizophrenicmodule;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SeveritySchizophrenicModule extends PropertyComputer {

    private static final long serialVersionUID = -5473592423427022493L;

    public SeveritySchizophrenicModule() {
        super("Severity Schizophrenic Module", "Severity of Schizophrenic Module [severity]", "module", "numerical");
    }

    @Override
    public ResultEntity compute(AbstractEntityInterface anEntity) {
        // The flag is checked first, so an unflagged module stays at zero even with many clusters.
        if (!anEntity.getBooleanProperty("Schizophrenic Module")) {
            return new ResultEntity(0.0);
        }
        return new ResultEntity(SeverityMap.getInstance().getGrade("SCHIZO_CLUSTERS", anEntity.getNumericalPropertyAsDouble("Number Of Schizophrenic Clusters")));
    }
}
