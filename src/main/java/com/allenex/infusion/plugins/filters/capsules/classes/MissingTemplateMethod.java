/*
 * A filtering rule that matches a class when methods of its derived classes duplicate code in
 * sibling methods. createListOfSiblingCloneMethods builds one group per duplicating method, and
 * applyFilterImpl returns true when at least one group exists.
 */
package com.allenex.infusion.plugins.filters.capsules.classes;

import com.allenex.duplication.DuplicationList;
import com.allenex.infusion.plugins.duplication.DetailSignificantSiblingDuplication;
import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

import java.util.ArrayList;
import java.util.HashSet;

public class MissingTemplateMethod extends FilteringRule {

  public MissingTemplateMethod() {
    super(new Descriptor("Missing Template Method", "class"));
  }

  public boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {

    if (!(anEntity instanceof com.allenex.memoria.core.Class))
      return false;

    ArrayList<ArrayList<AbstractEntityInterface>> duplicatedSiblingMethods = createListOfSiblingCloneMethods(anEntity);
    if (duplicatedSiblingMethods.size() > 0)
    return true;

    return false;
  }
  
  /**
   * For each listed method, intersects its base overridden methods with the base class's methods
   * and keeps the first match; the HashSet collapses several derived methods that override the
   * same base method into one entry.
   */
  private HashSet<AbstractEntityInterface> overridenMethods(AbstractEntityInterface theBaseclass, ArrayList<AbstractEntityInterface> aDupMethodList) {
    HashSet<AbstractEntityInterface> overiddenList = new HashSet<AbstractEntityInterface>();
    for (AbstractEntityInterface aDerivedMethod : aDupMethodList) {
      GroupEntity overridenMethod = aDerivedMethod.getGroup("base overridden methods").intersect(theBaseclass.getGroup("method group"));
      if (overridenMethod.size() > 0) {
        overiddenList.add((AbstractEntity)overridenMethod.getElementAt(0));
      }
    }
    return overiddenList;
  }

  public ArrayList<ArrayList<AbstractEntityInterface>> createListOfSiblingCloneMethods(AbstractEntityInterface anEntity) {
    // Keeps the methods of the derived classes whose HDUPLINES is greater than 0.0.
    GroupEntity methodsOfderivedClassesWithHDUP = anEntity.getGroup("derived classes").contains("method group").applyFilter(new FilteringRule("HDUPLINES",">","method",0.0));
    ArrayList<ArrayList<AbstractEntityInterface>> duplicatedSiblingMethods = new ArrayList<ArrayList<AbstractEntityInterface>>();
    for (AbstractEntityInterface aMethod : methodsOfderivedClassesWithHDUP.getElements()) {
      ResultEntity result = aMethod.getProperty("#DUPLICATION#");
      // Methods with no "#DUPLICATION#" result are skipped.
      if ( result == null)
        continue;
      DuplicationList dl = (DuplicationList)result.getValue();
      ArrayList<AbstractEntityInterface> siblingDuplicators = new ArrayList<AbstractEntityInterface>();
      GroupEntity methodsWithSiblingDuplication = DetailSignificantSiblingDuplication.getMethodsWithSiblingDuplication(dl,aMethod);
      for (int i=0;i< methodsWithSiblingDuplication.size();i++) 
        siblingDuplicators.add(methodsWithSiblingDuplication.getElementAt(i));
      // This stops a method already placed in an earlier group from opening a new one. If A
      // duplicates B, visiting A yields [B, A]; when B comes later it is found there, so [A, B] is
      // not added. The visited method is appended last.
      if (siblingDuplicators.size() > 0 && ! isIncluded(aMethod, duplicatedSiblingMethods)){
        siblingDuplicators.add(aMethod);
        duplicatedSiblingMethods.add(siblingDuplicators);
      }
    }
    return duplicatedSiblingMethods;
  }

  /**
   * Compares entities by identity (==), not equals.
   */
  private boolean isIncluded(AbstractEntityInterface aMethod, ArrayList<ArrayList<AbstractEntityInterface>> duplicatedSiblingMethods) {
    for (ArrayList<AbstractEntityInterface> aList : duplicatedSiblingMethods)
      for (AbstractEntityInterface crtMethod : aList)
        if (crtMethod == aMethod)
          return true;
    return false;
  }

}
