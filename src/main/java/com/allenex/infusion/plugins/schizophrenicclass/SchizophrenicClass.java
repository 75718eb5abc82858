package com.allenex.infusion.plugins.schizophrenicclass;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class SchizophrenicClass extends FilteringRule {

   private static final long serialVersionUID = -431274143678616051L;

	public SchizophrenicClass() {
      super(new Descriptor("Schizophrenic Class", "class"));
   }

   @Override
    protected boolean applyFilterImpl(AbstractEntityInterface aClass) {
        // basic constraints to apply the rule
        if ((aClass.getNumericalPropertyAsDouble("NOPUBM") < Threshold.getThreshold("NOPUBM_VERYHIGH"))) {
            return false;
        }

        // the public interface must be used by at least two disjoint groups of clients
        if (aClass.getNumericalPropertyAsInteger("Number Of Schizophrenic Clusters") < 2) {
           return false;
        }

        return true;
   }
}
