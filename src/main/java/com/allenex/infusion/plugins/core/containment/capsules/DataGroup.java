/*
 * Builds the data group of a file entity as the union of its "attribute group" and its "variable
 * group", so that both kinds come back in one list.
 */
package com.allenex.infusion.plugins.core.containment.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class DataGroup extends GroupBuilder {

  private static final long serialVersionUID = -1506705330246002402L;

  public DataGroup() {
    super("data group",
        "",
        "file");
  }

  @Override public ArrayList buildGroup(AbstractEntityInterface anEntity) {
    // Both groups are looked up by name on the same entity before being merged.
    GroupEntity union = anEntity.getGroup("attribute group").union(anEntity.getGroup("variable group"));

    return union.getElements();
  }
}
