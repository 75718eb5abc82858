/*
 * Builds a CSV text listing every design flaw found under an entity, one row per flawed element.
 * QDIUtil collects the flaw groups recursively. Each named element in a group is mapped to its
 * subsystem, and a row gets the subsystem name, the group's rule and the element's full name.
 */
package com.allenex.infusion.plugins.properties.system;

import com.allenex.infusion.plugins.qdi.QDIGroup;
import com.allenex.infusion.plugins.qdi.QDIUtil;
import com.allenex.memoria.core.NamedModelElement;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.util.Collection;

public class ReportAllDesignFlawsCSV extends PropertyComputer {

  private static final long serialVersionUID = 534450700136651992L;

  public ReportAllDesignFlawsCSV() {

    super("Report All The Design Flaws to CSV", "Report All the design flaws", "system", "numerical");

  }

  public ResultEntity compute(final AbstractEntityInterface anEntity) {
    String result = "Subsystem name, Design Flaw, Entity Name\n";
    final Collection<QDIGroup> allFlawsForEntityRecursively = QDIUtil.getAllFlawsForEntityRecursively(anEntity);
    for (QDIGroup qdiGroup : allFlawsForEntityRecursively) {
      GroupEntity group = qdiGroup.getGroup();
      for (int i = 0; i < group.size(); i++) {
        AbstractEntityInterface elementAt = group.getElementAt(i);
        // Elements that are not named model elements are skipped, since the row needs a full name.
        if (elementAt instanceof NamedModelElement) {
          NamedModelElement namedModelElement = (NamedModelElement) elementAt;
          AbstractEntityInterface subsystem = elementAt.belongsTo("subsystem");
          // A flawed subsystem is its own subsystem, so it overrides the owner found through
          // belongsTo.
          if (namedModelElement.getEntityType().getName().equals("subsystem")) {
            subsystem = elementAt;
          }
          // Elements with no enclosing subsystem produce no row.
          if (subsystem != null) {
            result += subsystem.getName() + ", " + qdiGroup.getRule() + ", " + namedModelElement.getFullName() + "\n";
          }
        }
      }
    }

    return new ResultEntity(result);
  }

}
