/*
 * Flags a module as a Schizophrenic Module only when its NOGF value reaches the NOGF_VERYHIGH_C
 * threshold and it has at least two schizophrenic clusters. If either check fails, the method
 * returns false.
 */
package com.allenex.infusion.plugins.schizophrenicmodule;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class SchizophrenicModule extends FilteringRule {

    private static final long serialVersionUID = -431274143678616051L;

    public SchizophrenicModule() {
        super(new Descriptor("Schizophrenic Module", "module"));
    }

    @Override
    protected boolean applyFilterImpl(AbstractEntityInterface aModule) {
        if (aModule.getNumericalPropertyAsDouble("NOGF") < Threshold.getThreshold("NOGF_VERYHIGH_C")) {
            return false;
        }
        // One cluster is not enough: a module at the NOGF threshold with exactly one cluster
        // returns false.
        if (aModule.getNumericalPropertyAsInteger("Number Of Schizophrenic Clusters") >= 2) {
            return true;
        }
        return false;
    }
}
