package com.allenex.infusion.plugins.filters.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * A class at the bottom of a hierarchy.
 * <ul>
 * <li>It has at least one base type</li>
 * <li>It has no derived types</li>
 * </ul>
 */
public class IsLeafClass extends FilteringRule {

  private static final long serialVersionUID = -8684722390920535132L;

  /**
   * Constructor: creates a rule with name "is leaf class" and class as its
   * entity parameter.
   */

  public IsLeafClass() {
    super(new Descriptor("is leaf class", "class"));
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
    // A class with no base type is not a leaf, even if it has no derived types; this excludes
    // standalone classes.
    if (anEntity.getGroup("base types").size() == 0)
      return false;

    // A class matches only when it has at least one base type and no derived types.
    if (anEntity.getGroup("derived types").size() == 0)
      return true;
    else
      return false;
  }

}
