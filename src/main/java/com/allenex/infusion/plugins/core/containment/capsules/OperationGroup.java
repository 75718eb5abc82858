/*
 * Builds the operation group of a file entity as the union of its "method group" and its "function
 * group", returned as one list.
 */
package com.allenex.infusion.plugins.core.containment.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class OperationGroup extends GroupBuilder {

  public OperationGroup() {
    super("operation group",
        "",
        "file");
  }

  @Override public ArrayList buildGroup(AbstractEntityInterface anEntity) {
    GroupEntity union = anEntity.getGroup("method group").union(anEntity.getGroup("function group"));
    return union.getElements();
  }
}
