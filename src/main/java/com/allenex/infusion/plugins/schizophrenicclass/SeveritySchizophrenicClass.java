/*
 * Grades a class flagged as Schizophrenic Class by mapping its Number Of Schizophrenic Clusters
 * value through the SCHIZO_CLUSTERS entry of SeverityMap.
 */
package com.allenex.infusion.plugins.schizophrenicclass;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SeveritySchizophrenicClass extends PropertyComputer {

   private static final long serialVersionUID = -5473592423427022493L;

   public SeveritySchizophrenicClass() {
      super("Severity Schizophrenic Class", "Severity of Schizophrenic Class [severity]", "class", "numerical");
   }

   @Override
    public ResultEntity compute(AbstractEntityInterface anEntity) {
        // Unflagged classes return 0.0 without reading the cluster count at all.
        if (!anEntity.getBooleanProperty("Schizophrenic Class")) {
           return new ResultEntity(0.0);
        }

        return new ResultEntity(SeverityMap.getInstance().getGrade("SCHIZO_CLUSTERS", anEntity.getNumericalPropertyAsDouble("Number Of Schizophrenic Clusters")));
   }
}
