package com.allenex.infusion.plugins.filters.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * A class at the root of a model hierarchy, counting only non-nested classes
 * in the hierarchy.
 * <ul>
 * <li>It is not an interface</li>
 * <li>It is not nested</li>
 * <li>There is no non-nested base model class</li>
 * <li>It has a non-nested derived model class</li>
 * </ul>
 */

public class IsRootClassNew extends FilteringRule {

  private static final long serialVersionUID = -36348493156800452L;

  /**
   * Constructor: creates a rule with name "is new root class" and class
   * as its entity parameter.
   */

  public IsRootClassNew() {
    super(new Descriptor("is new root class", "class"));
  }

  /**
   * The method applies the current rule to an entity
   * 
   * @param anEntity the entity to which the current rule is applied
   * @return <code>true</code> if the entity matches the criteria of the current
   *         rule, <code>false</code> otherwise

   */
  protected boolean applyFilterImpl(AbstractEntityInterface anEntity)
  {
    // A nested class is excluded before any hierarchy is looked at.
    if (anEntity.getBooleanProperty("is nested"))
      return false;
    
    if (anEntity.getBooleanProperty("is interface"))
      return false;

    // A base model class, at any depth, stops this class from being a root only if it is not
    // nested.
    if (anEntity.getGroup("all base model classes").applyFilter(
        "not is nested").size() != 0)
      return false;

    // At least one non-nested derived model class, at any depth, is required; nested subclasses
    // alone do not make a root.
    if (anEntity.getGroup("all derived model classes").applyFilter(
        "not is nested").size() == 0)
      return false;
    else
      return true;
  }

}
