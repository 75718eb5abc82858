/*
 * Computes, for one method, the share of its base classes' hierarchy-specific members that it
 * actually uses. It gathers the hierarchy-specific operations and data of the base model classes
 * of the method's class. It then intersects them with what the method calls, accesses or overrides
 * in the hierarchy, and divides the two counts.
 */
package com.allenex.infusion.plugins.properties.operations.methods;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class BUR extends PropertyComputer {

  public BUR() {

    super("BUR", "Base Class Usage Ratio [inheritance]", "method", "numerical");

  }

  public ResultEntity compute(final AbstractEntityInterface aMethod) {

    // The default of 1.0 is returned whenever the ratio is not computed.
    double result = 1.0d;

    final GroupEntity baseClasses =
            ((GroupEntity) aMethod.belongsTo("class").getGroup("base model classes"));

    // With no base classes, there is nothing to measure, so the method counts as using everything.
    if (baseClasses.size() == 0) {
      return new ResultEntity(result);
    }

    // Union of the base classes' internal operations and internal data, each filtered to those
    // that are hierarchy specific; this is the denominator of the ratio.
    final GroupEntity hierarchySpecificMembers =
            ((GroupEntity) ((GroupEntity) baseClasses.getGroup("internal operations")).applyFilter(
                    "is hierarchy specific")).union((GroupEntity) ((GroupEntity) baseClasses.getGroup(
                    "internal data")).applyFilter("is hierarchy specific"));

    // Below the Threshold.MANY member count the ratio is skipped and 1.0 is kept.
    if (hierarchySpecificMembers.size() < Threshold.MANY) {
      return new ResultEntity(result);
    }

    // Hierarchy methods called, hierarchy data accessed and base methods overridden are merged,
    // restricted to the hierarchy-specific members, and deduplicated so a member used in several
    // ways counts once.
    final GroupEntity membersUsedFromBaseClasses =
            (GroupEntity) ((((GroupEntity) aMethod.getGroup("hierarchy methods called")).union(
                    (GroupEntity) aMethod.getGroup("hierarchy data accessed"))).union(
                    (GroupEntity) aMethod.getGroup("base overridden methods"))).intersect(
                    hierarchySpecificMembers).distinct();

    // For example, 4 used members out of 10 gives 0.4; since the used set is a subset of the
    // denominator, the value stays between 0 and 1.
    result = (double) membersUsedFromBaseClasses.size() / hierarchySpecificMembers.size();

    return new ResultEntity(result);

  }

}
