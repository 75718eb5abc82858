/*
 * Decides whether a subsystem counts as an SAP Breaker from two values. The first is the share of
 * abstract classes among its classes that are not data structures, typedefs or enums. The second
 * is its IF property. Subsystems with fewer than Threshold.MANY such classes, or with an
 * abstractness between the quarter bounds, are rejected early. The rest pass only when both values
 * are low or both are high.
 */
package com.allenex.infusion.plugins.sapbreakers;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class SAPBreakers extends FilteringRule {

    private static final long serialVersionUID = 3883200000473016537L;

	public SAPBreakers() {
        super(new Descriptor("SAP Breakers", "Subsystem that breaks the stable abstraction principle", "subsystem"));
    }

    @Override
    protected boolean applyFilterImpl(AbstractEntityInterface aSubsystem) {
        // The filters are chained, so a class counts only if it passes all three exclusions. The
        // same group feeds both the class count and the abstract count.
        GroupEntity classGroup = aSubsystem.getGroup("package group").getGroup("class group").applyFilter(
                "not is data structure").applyFilter("not is typedef").applyFilter("not is enum");

        double noClasses = classGroup.size();

        if (noClasses < Threshold.MANY) {
            return false;
        }

        double noAbstractClasses = classGroup.applyFilter("is abstract").size();
        double abstractnessRatio = noAbstractClasses / noClasses;

        // Only ratios strictly between the two bounds are rejected here; a ratio exactly on either
        // bound goes on to the zone checks.
        if (abstractnessRatio > Threshold.ONE_QUARTER && abstractnessRatio < Threshold.THREE_QUARTERS) {
           return false;
        }

        double instabilityFactor = aSubsystem.getNumericalPropertyAsDouble("IF");

        // The bounds are not symmetric. The low zone needs IF strictly below
        // Threshold.ONE_QUARTER, while the high zone accepts IF equal to Threshold.THREE_QUARTERS.
        boolean inZoneOfPain      = abstractnessRatio <= Threshold.ONE_QUARTER && instabilityFactor < Threshold.ONE_QUARTER;
        boolean inZoneOfUselessness = abstractnessRatio >= Threshold.THREE_QUARTERS && instabilityFactor >= Threshold.THREE_QUARTERS;

        if (! (inZoneOfPain || inZoneOfUselessness)) {
           return false;
        }

        return true;
    }
}
