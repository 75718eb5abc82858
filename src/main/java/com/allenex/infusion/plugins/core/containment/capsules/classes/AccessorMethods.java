/*
 * Returns the methods declared directly in a class entity that pass the IsAccessor filtering rule.
 * Any entity that is not a DataAbstraction gets an empty list.
 */
package com.allenex.infusion.plugins.core.containment.capsules.classes;

import com.allenex.infusion.plugins.core.filters.operations.methods.IsAccessor;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class AccessorMethods extends GroupBuilder {

  private static final long serialVersionUID = -8719969344065933490L;
  /**
   * Created on the first buildGroup call and then reused on later calls to the same builder
   * instance.
   */
  private FilteringRule isAccessor;

  public AccessorMethods() {
    super("accessor methods",
        "all contained methods of a class (does not include inherited methods)",
        "class");
  }

  @Override public ArrayList buildGroup(AbstractEntityInterface anEntity) {
    if (!(anEntity instanceof DataAbstraction)) return new ArrayList<>();

    ArrayList<Method> methods = ((DataAbstraction) anEntity).getMethodList();
    ArrayList result = new ArrayList();

    if (isAccessor == null) {
      isAccessor = new IsAccessor();
    }
    // The methods are tested in their declared order, so the result keeps that order.
    for (Method crt : methods) {
      if(isAccessor.applyFilter(crt))
        result.add(crt);
    }
    return result;
  }
}
