/*
 * Computes total lines of code for a system, subsystem or package by summing the FileLOC property
 * over its file group.
 */
package com.allenex.infusion.plugins.properties.system;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class TOTALLOC extends PropertyComputer {

  private static final long serialVersionUID = -5708906857128984494L;

  public TOTALLOC() {

    super("TOTALLOC", "Total number of lines of code", new String[]{"system", "subsystem", "package"}, "numerical");

  }

  public ResultEntity compute(final AbstractEntityInterface anEntity) {
    final GroupEntity filegroup = anEntity.getGroup("file group");
    final ResultEntity property = filegroup.getProperty("FileLOC");
    // The "sum" aggregation adds the per-file values; an entity with files of 120 and 80 lines
    // gets 200.
    final ResultEntity aggregate = property.aggregate("sum");
    // The cast to Object selects the constructor taking an Object, so the aggregated value is
    // wrapped as is.
    return new ResultEntity((Object) aggregate.getValue());

  }

}
