/*
 * Grades how strongly a subsystem breaks the SAPBreakers rule, and returns 0.0 for any subsystem
 * without the "SAP Breakers" flag. For flagged subsystems it rebuilds the same filtered class
 * group and measures how far abstractness plus IF lies from one. That distance is then mapped
 * through the SAP_BREAKER entry of SeverityMap.
 */
package com.allenex.infusion.plugins.sapbreakers;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SeveritySAPBreakers extends PropertyComputer {

   private static final long serialVersionUID = -7997138982335577604L;

   public SeveritySAPBreakers() {
      super("Severity SAP Breakers", "Severity of SAP Breakers [severity]", "subsystem", "numerical");
   }

   @Override
    public ResultEntity compute(AbstractEntityInterface anEntity) {
        if (!anEntity.getBooleanProperty("SAP Breakers")) {
           return new ResultEntity(0.0);
        }

        GroupEntity classGroup = anEntity.getGroup("package group").getGroup("class group").applyFilter(
                "not is data structure").applyFilter("not is typedef").applyFilter("not is enum");

        double noClasses = classGroup.size();
        double noAbstractClasses = classGroup.applyFilter("is abstract").size();
        double instabilityFactor = anEntity.getNumericalPropertyAsDouble("IF");

        double ABS = noAbstractClasses / noClasses;
        double distance = ABS + instabilityFactor - 1;
        // Negative distances come from the low side and are flipped and scaled tenfold.
        // Abstractness 0.1 with IF 0.2 gives about -0.7, which becomes 7. Abstractness 0.8 with IF
        // 0.9 stays at about 0.7.
        distance = (distance < 0) ? -10 * distance : distance;

        return new ResultEntity(SeverityMap.getInstance().getGrade("SAP_BREAKER", distance));
   }
}
