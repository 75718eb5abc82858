package com.allenex.infusion.plugins.core.containment.capsules.classes;

import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class CreationalMethods extends GroupBuilder {

  private static final long serialVersionUID = 904544884954037600L;

  public CreationalMethods() {
    super("creational methods",
        "all contained constructors / destructors of a class (does not include inherited methods)",
        "class");
  }

  /**
   * Keeps only constructors and destructors, in method-list order. Non-classes give an empty list.
   */
  @Override public ArrayList buildGroup(AbstractEntityInterface anEntity) {
    if (!(anEntity instanceof DataAbstraction)) return new ArrayList<>();

    ArrayList<Method> methodList = ((DataAbstraction) anEntity).getMethodList();
    ArrayList<Method> creationalMethods = new ArrayList();

    for (Method method : methodList) {
      if (method.isConstructor() || method.isDestructor()) creationalMethods.add(method);
    }

    return creationalMethods;
  }
}
