package com.allenex.infusion.plugins.filters.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * A class at the root of a model hierarchy.
 * <ul>
 * <li>It is not nested</li>
 * <li>It is not an interface</li>
 * <li>There is no base model class</li>
 * <li>It has a non-null derived model class</li>
 * </ul>
 */
public class IsRootClass extends FilteringRule {

  private static final long serialVersionUID = -4319903367415062663L;

  /**
   * Constructor: creates a rule with name "is root class" and class as its
   * entity parameter.
   */

  public IsRootClass() {
    super(new Descriptor("is root class", "class"));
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
    // Nested classes never count as roots.
    if (anEntity.getBooleanProperty("is nested"))
      return false;
    
    if (anEntity.getBooleanProperty("is interface"))
      return false;

    // Only direct base model classes are checked here; IsRootClassNew checks all of them, leaving
    // out nested ones.
    if (anEntity.getGroup("base model classes").size() != 0)
      return false;

    // A class with no derived model classes is standalone, not a root.
    if (anEntity.getGroup("derived model classes").size() == 0)
      return false;
    else
      return true;
  }

}
