package com.allenex.infusion.plugins.filters.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * An interface at the root of a hierarchy of abstract interfaces. <ul> <li>It
 * is an interface</li> <li>There is no base model interface</li> <li>It has a
 * non-null set of derived model interfaces</li> </ul>
 */
public class IsRootInterface extends FilteringRule {

  private static final long serialVersionUID = -5423445120424110583L;

  /**
   * Constructor: creates a rule with name "is root interface" and class as
   * its entity parameter.
   */
  public IsRootInterface() {
    super(new Descriptor("is root interface", "class"));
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
    // Anything that is not an interface is rejected first.
    if (!anEntity.getBooleanProperty("is interface"))
      return false;

    // Only direct base model interfaces are checked.
    if (anEntity.getGroup("base model interfaces").size() != 0)
      return false;

    // At least one derived model interface is required; an interface with none is a standalone
    // interface instead.
    if (anEntity.getGroup("derived model interfaces").size() == 0)
      return false;
    else
      return true;
  }
}
